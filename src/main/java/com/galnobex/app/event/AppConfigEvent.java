/*
 * Wraps one AppConfigInfoBean given to the constructor. setInfoBean can replace it later.
 */
package com.galnobex.app.event;

import com.galnobex.app.bean.base.httpbean.AppConfigInfoBean;

public class AppConfigEvent {
    private AppConfigInfoBean mInfoBean;

    public AppConfigEvent(AppConfigInfoBean infoBean) {
        mInfoBean = infoBean;
    }

    public AppConfigInfoBean getInfoBean() {
        return mInfoBean;
    }

    public void setInfoBean(AppConfigInfoBean infoBean) {
        mInfoBean = infoBean;
    }
}
