/*
 * Shows the verification notice as one fixed, centred hint line with no bubble, independent of the
 * content.
 */
package com.galnobex.app.bean.message;

import android.content.Context;

import com.galnobex.app.ui.message.adapter.ChatAdapter;

/**
 * 居中显示的提示消息
 */
public class SystemIdentifyMessage extends Message {

    public SystemIdentifyMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        showHint(holder, "对方已通过真人认证");
    }
}
