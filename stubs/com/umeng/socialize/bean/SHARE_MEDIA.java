// Stand-in for Umeng Share (WeChat/QQ sign-in service): the platforms the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
