/*
 * Shows short toasts by posting each one to the handler from MyApplication, with the application
 * as context.
 */
package com.galnobex.app.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.galnobex.app.MyApplication;

/**
 * 吐司提示
 */
public class ToastUtil {

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            // Empty or null text shows nothing, and that includes a string resource that resolves
            // to empty text.
            return;
        }
        // JsonCallback also toasts from the network thread (forced logout)
        MyApplication.getInstance().getHandler().post(
                () -> Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(int resId) {
        showToast(MyApplication.getInstance().getString(resId));
    }
}
