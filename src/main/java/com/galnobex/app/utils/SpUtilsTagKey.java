package com.galnobex.app.utils;

import com.galnobex.app.MyApplication;

public class SpUtilsTagKey {

    /** address prefix of uploaded photos (see OssUtils) */
    public static String getOssPhotoPath() {
        return "file://" + OssUtils.bucket(MyApplication.getInstance()).getPath() + "/";
    }
}
