/*
 * Steers a user who lacks an avatar to profile editing: the callback handed to HintDialog starts
 * UserEditInfoActivity from the same context.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.galnobex.app.ui.home.UserEditInfoActivity;

/**
 * 从动态发起聊天时用户未设置形象照（3000003）：引导去编辑资料上传头像
 */
public class ChatGuideAccostDialog extends HintDialog {

    public ChatGuideAccostDialog(@NonNull Context context) {
        super(context, "温馨提示");
        setShowHint("请先上传真实头像，再去和TA聊天吧");
        setCancalText("去上传");
        setOnItemClickLis(() -> context.startActivity(new Intent(context, UserEditInfoActivity.class)));
    }
}
