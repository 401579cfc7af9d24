/*
 * Steers a user with an incomplete profile to editing it: the callback handed to HintDialog starts
 * UserEditInfoActivity from the same context.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.galnobex.app.ui.home.UserEditInfoActivity;

/**
 * 从动态发起聊天时资料不完整（400011）：引导去编辑资料
 */
public class ChatGuidetureManDialog extends HintDialog {

    public ChatGuidetureManDialog(@NonNull Context context) {
        super(context, "温馨提示");
        setShowHint("完善个人资料后才能和TA聊天哦");
        setCancalText("去完善");
        setOnItemClickLis(() -> context.startActivity(new Intent(context, UserEditInfoActivity.class)));
    }
}
