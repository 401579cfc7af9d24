/*
 * ConfirmDialog preset for users who are not verified by real name. Its confirm button starts
 * IdentityCenterActivity from the given activity.
 */
package com.galnobex.app.dialog;

import android.app.Activity;
import android.content.Intent;

import com.galnobex.app.ui.identity.IdentityCenterActivity;

/**
 * 未实名提示：去认证
 */
public class IdentityTipDialog extends ConfirmDialog {

    public IdentityTipDialog(Activity activity) {
        super(activity, "温馨提示");
        setShowHint("设置收费前需要先完成实名认证哦~");
        setOkText("去认证");
        setOnSureListener(() -> activity.startActivity(new Intent(activity, IdentityCenterActivity.class)));
    }
}
