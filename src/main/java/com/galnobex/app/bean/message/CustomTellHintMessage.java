/*
 * Wraps a voice-call record for the chat list. The second constructor builds an outgoing
 * private-conversation message around a bean for the given target id. showContent puts IMUtil's
 * summary text into the left or right bubble, depending on direction.
 */
package com.galnobex.app.bean.message;

import android.content.Context;

import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.utils.IMUtil;

import io.rong.imlib.model.Conversation;

/**
 * 通话记录消息（CustomTellHintBean）
 */
public class CustomTellHintMessage extends Message {

    public CustomTellHintMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    public CustomTellHintMessage(CustomTellHintBean bean, String targetId) {
        super(io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, bean));
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        addText(holder, context, IMUtil.getMsgSummary(message.getContent(), isSelf(), false));
    }
}
