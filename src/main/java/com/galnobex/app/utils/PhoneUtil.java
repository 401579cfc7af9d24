/*
 * Reads device identifiers and the OS version string.
 */
package com.galnobex.app.utils;

import android.os.Build;
import android.provider.Settings;

import com.galnobex.app.MyApplication;

public class PhoneUtil {

    public static String getAndroidID() {
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, so an empty string is returned instead.
        return id == null ? "" : id;
    }

    /** apps can't read the IMEI since Android 10 */
    public static String getIMEI() {
        return "";
    }

    public static String getSystemVersion() {
        // This is the user-visible release name, not the API level.
        return Build.VERSION.RELEASE;
    }
}
