/*
 * Allows a click only if 500 ms have passed since the last allowed one.
 */
package com.galnobex.app.utils;

import android.os.SystemClock;

/**
 * 防重复点击：返回 true 表示这次点击可以处理
 */
public class ClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting at -500 lets the first call pass even when uptime is near zero.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
