/*
 * Reports whether the camera, microphone, storage and overlay permissions are currently held,
 * without asking for any. Camera and microphone go through ContextCompat, storage through
 * XXPermissions, and overlay through Settings.canDrawOverlays. The user grants overlay on a
 * separate settings page rather than in a runtime dialog.
 */
package com.galnobex.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

public class MyPermissionUtil {

    private static boolean granted(Activity activity, String permission) {
        // A denied permission and one never asked for both give false.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkCameraPermission(Activity activity) {
        return granted(activity, Manifest.permission.CAMERA);
    }

    public static boolean checkStorePermission(Activity activity) {
        // the storage row asks for MANAGE_EXTERNAL_STORAGE (all-files access from API 30)
        return XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE);
    }

    public static boolean checkAudioPermission(Activity activity) {
        return granted(activity, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean checkOverlayPermission(Activity activity) {
        return Settings.canDrawOverlays(activity);
    }
}
