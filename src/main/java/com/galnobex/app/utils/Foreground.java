/*
 * Registers the ActivityTask singleton for the application's activity lifecycle callbacks, so from
 * then on it hears about every activity in the app.
 */
package com.galnobex.app.utils;

import android.app.Application;

/**
 * 页面生命周期跟踪（ActivityTask 记录打开中的页面）
 */
public class Foreground {

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(ActivityTask.getInstance());
    }
}
