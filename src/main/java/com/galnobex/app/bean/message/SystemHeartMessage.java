/*
 * Shows the intimacy notice as one constant centred hint line without a bubble, whatever the
 * content holds.
 */
package com.galnobex.app.bean.message;

import android.content.Context;

import com.galnobex.app.ui.message.adapter.ChatAdapter;

/**
 * 居中显示的提示消息
 */
public class SystemHeartMessage extends Message {

    public SystemHeartMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        showHint(holder, "亲密度提升了，快去解锁更多互动吧");
    }
}
