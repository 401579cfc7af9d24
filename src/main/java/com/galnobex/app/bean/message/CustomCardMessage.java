/*
 * Wraps a raw IM message but adds nothing to the bubble in showContent, so the row gets no content
 * view of its own.
 */
package com.galnobex.app.bean.message;

import android.content.Context;

import com.galnobex.app.ui.message.adapter.ChatAdapter;

/**
 * 名片消息：列表里不占位置（ChatAdapter 隐藏这一行）
 */
public class CustomCardMessage extends Message {

    public CustomCardMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
    }
}
