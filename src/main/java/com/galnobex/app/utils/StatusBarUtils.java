/*
 * Makes the status bar transparent and lays content out behind it, with either light or dark
 * status-bar icons.
 */
package com.galnobex.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtils {

    public static void setWindowStatusFullWithWhiteFont(Activity activity) {
        // Flag 0 leaves LIGHT_STATUS_BAR off, so icons stay light; the black variant sets it to
        // get dark icons.
        setFull(activity, 0);
    }

    public static void setWindowStatusFullWithBlackFont(Activity activity) {
        setFull(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static void setFull(Activity activity, int fontFlag) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // setSystemUiVisibility replaces every flag, so flags set earlier on the decor view are
        // cleared.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | fontFlag);
    }
}
