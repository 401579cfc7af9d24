/*
 * Wraps a video-call record for the chat list. The second constructor creates an outgoing
 * private-conversation message around a bean for a target id. showContent shows IMUtil's summary
 * in the bubble on the sender's side.
 */
package com.galnobex.app.bean.message;

import android.content.Context;

import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.utils.IMUtil;

import io.rong.imlib.model.Conversation;

/**
 * 通话记录消息（CustomVideoHintBean）
 */
public class CustomVideoHintMessage extends Message {

    public CustomVideoHintMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    public CustomVideoHintMessage(CustomVideoHintBean bean, String targetId) {
        super(io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, bean));
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        addText(holder, context, IMUtil.getMsgSummary(message.getContent(), isSelf(), false));
    }
}
