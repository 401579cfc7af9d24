/*
 * Adds nothing of its own; it is an IdentifyGuideDialog under a separate type.
 */
package com.galnobex.app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 从动态发起聊天时未实名（400005）：引导去实名认证
 */
public class ChatGuideRealDialog extends IdentifyGuideDialog {

    public ChatGuideRealDialog(@NonNull Context context) {
        super(context);
    }
}
