/*
 * Confirm dialog that asks the user to upload an avatar. It uses the server's title, or "上传头像"
 * when that title is empty, shows the server's content as the hint, and opens UserEditInfoActivity
 * on confirm.
 */
package com.galnobex.app.dialog.userGuide;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.galnobex.app.bean.guide.DialogCompleteHeadBean;
import com.galnobex.app.dialog.ConfirmDialog;
import com.galnobex.app.ui.home.UserEditInfoActivity;

/**
 * 引导上传头像：去编辑资料页选头像
 */
public class GuideUpHeadDialog extends ConfirmDialog {

    public GuideUpHeadDialog(FragmentActivity activity, DialogCompleteHeadBean bean) {
        super(activity, TextUtils.isEmpty(bean.getTitle()) ? "上传头像" : bean.getTitle());
        setShowHint(bean.getContent());
        setOkText("去上传");
        setCancelText("下次再说");
        setOnSureListener(() -> UserEditInfoActivity.toActivity(activity));
    }
}
