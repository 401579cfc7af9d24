/*
 * Provides a check on the top activity's exact class and a one-second click throttle.
 */
package com.galnobex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ActivityUtils;

public class AppUtil {

    private static long lastClickTime;

    public static boolean isActivityTop(Context context, Class<?> cls) {
        Activity top = ActivityUtils.getTopActivity();
        // The class must match exactly, so a subclass of cls does not count.
        return top != null && top.getClass() == cls;
    }

    /** true when at least 1 s passed since the last accepted click */
    public static boolean noFastClick2() {
        long now = SystemClock.elapsedRealtime();
        // Zero means no click yet. A rejected call keeps the old time: after an accepted click at
        // 5000 ms, a call at 5800 returns false and one at 6000 returns true.
        if (lastClickTime == 0 || now - lastClickTime >= 1000) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
