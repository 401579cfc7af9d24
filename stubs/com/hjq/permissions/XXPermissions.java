// Stand-in for XXPermissions (com.hjq.permissions, not served): requests runtime permissions through
// Android's permission API with a headless fragment and reports the granted and denied lists read back
// from the real permission state. MANAGE_EXTERNAL_STORAGE is a settings-page grant from API 30: it is
// checked as the app op the settings page grants and, when missing, reported as denied for good,
// so the caller can open startPermissionActivity.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the listed permissions through a headless fragment, then reports granted and denied
 * lists read back from the live permission state. On API 30 and up, XXPermissions opens the
 * settings page for MANAGE_EXTERNAL_STORAGE by itself. This class never asks for it: it only
 * reports it as denied with never set to true, and the caller must open startPermissionActivity.
 */
public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(activity, p) && !isSpecial(p)) {
                ask.add(p);
            }
        }
        if (ask.isEmpty()) {
            report(activity, permissions, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = ask.toArray(new String[0]);
        fragment.all = new ArrayList<>(permissions);
        fragment.callback = callback;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... names) {
        for (String p : names) {
            if (isSpecial(p)) {
                AppOpsManager ops = context.getSystemService(AppOpsManager.class);
                int mode = ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                        context.getApplicationInfo().uid, context.getPackageName());
                if (mode == AppOpsManager.MODE_DEFAULT
                        ? ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED
                        : mode != AppOpsManager.MODE_ALLOWED) {
                    return false;
                }
            } else if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                // below API 30 the storage grant is the pair of runtime storage permissions
                if (!isGranted(context, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the settings page where the given permissions are granted by hand. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = permissions.size() == 1 && isSpecial(permissions.get(0))
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        activity.startActivity(intent);
    }

    private static boolean isSpecial(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30;
    }

    static void report(Activity activity, List<String> all, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : all) {
            if (isGranted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (isSpecial(p) || !activity.shouldShowRequestPermissionRationale(p)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /** Headless fragment that asks the system and removes itself once the answer arrives. */
    public static final class RequestFragment extends android.app.Fragment {
        String[] asked;
        List<String> all;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) {
                // recreated by the system without its request: nothing to answer
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (activity != null && callback != null) {
                report(activity, all, callback);
            }
            callback = null;
        }
    }
}
