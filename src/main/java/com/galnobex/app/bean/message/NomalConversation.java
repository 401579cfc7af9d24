/*
 * Wraps one Rong IM Conversation as a conversation-list item; the wrapped object is set once and
 * only readable afterwards.
 */
package com.galnobex.app.bean.message;

import io.rong.imlib.model.Conversation;

/**
 * 会话列表的一项：融云会话
 */
public class NomalConversation {
    private Conversation conversation;

    public NomalConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
