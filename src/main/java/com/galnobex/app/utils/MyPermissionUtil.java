package com.galnobex.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class MyPermissionUtil {

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkCameraPermission(Activity activity) {
        return granted(activity, Manifest.permission.CAMERA);
    }

    public static boolean checkStorePermission(Activity activity) {
        return granted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkAudioPermission(Activity activity) {
        return granted(activity, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean checkOverlayPermission(Activity activity) {
        return Settings.canDrawOverlays(activity);
    }
}
