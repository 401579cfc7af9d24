/*
 * Keeps at most one blocking loading dialog for the whole app in a single shared instance. The
 * dialog is a spinner with an optional text line. The user cannot cancel it, so each show needs a
 * matching closeLoadingDialog or closeCallMsgDialog.
 */
package com.galnobex.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗
 */
public class LoadingDialogUtil {
    private static final LoadingDialogUtil INSTANCE = new LoadingDialogUtil();
    private Dialog dialog;

    public static LoadingDialogUtil getInstance() {
        return INSTANCE;
    }

    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, "");
    }

    public void showLoadingDialog(Context context, String msg) {
        // Closing first keeps only one dialog on screen; otherwise the older one would stay up
        // with nothing left referring to it.
        closeLoadingDialog();
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new ProgressBar(context));
        // An empty or null message shows the spinner alone.
        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(context);
            text.setText(msg);
            layout.addView(text);
        }
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void closeLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with the activity
            }
        }
        // The reference is cleared even when the dialog was not showing, so a repeated close does
        // nothing.
        dialog = null;
    }

    public void closeCallMsgDialog() {
        closeLoadingDialog();
    }
}
