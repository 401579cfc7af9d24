package com.galnobex.app.update;

import android.content.Context;

import com.galnobex.app.utils.ToastUtil;

/**
 * Version check. The app has no update server, so the installed version is the newest.
 */
public class AppUpdater {

    /** type 2: the user asked from the settings, so the result is shown. */
    public static void updateDiy(Context context, int type) {
        if (type == 2) {
            ToastUtil.showToast("当前已是最新版本");
        }
    }
}
