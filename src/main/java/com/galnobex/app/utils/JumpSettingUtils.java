/*
 * Opens the system details page for this app, where the user can change its permissions by hand;
 * goToSetting makes the same call under another name.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转系统设置
 */
public class JumpSettingUtils {

    public static void appSettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the page start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goToSetting(Context context) {
        appSettingActivity(context);
    }
}
