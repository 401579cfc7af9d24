/*
 * Groups unrelated helpers: an MD5 hex digest, Unix time in seconds, bringing the app's task to
 * the front, the version name, a toast for failed authorization, and a full-screen image viewer.
 */
package com.galnobex.app.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnobex.app.MyApplication;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class Utils {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The positive BigInteger drops leading zeros, so the format pads back to 32 hex
            // digits; a digest starting with byte 0x0f would otherwise print as 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static long currentTimeStamp() {
        // Integer division drops the milliseconds: 1234567 ms gives 1234 s.
        return System.currentTimeMillis() / 1000;
    }

    /** brings the app's task to the front */
    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            // getAppTasks lists only this app's tasks, and the first one is moved to the front.
            tasks.get(0).moveToFront();
        }
    }

    public static String getVersionName() {
        return getVerName(MyApplication.getInstance());
    }

    public static String getVerName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name is returned instead of the exception.
            return "";
        }
    }

    public static void showUMShareError(Throwable t) {
        // The exception message is appended when there is one.
        ToastUtil.showToast(t == null || t.getMessage() == null ? "授权失败" : "授权失败：" + t.getMessage());
    }

    /** shows images[index] full screen; tapping closes it */
    public static void lookImage(Context context, int index, List<String> images) {
        // A null list or an index past the end shows nothing.
        if (images == null || index >= images.size()) {
            return;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Tapping closes the viewer; the back key also closes it, because the dialog stays
        // cancelable.
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide binds the load to the given context.
        ImageLoadeUtils.loadImage(context, images.get(index), imageView);
        dialog.show();
    }
}
