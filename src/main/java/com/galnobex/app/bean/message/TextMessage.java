/*
 * Shows a Rong text message's content in a bubble and attaches the long-click listener set
 * beforehand. It shares its simple name with io.rong.message.TextMessage, hence the qualified cast
 * in showContent.
 */
package com.galnobex.app.bean.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galnobex.app.ui.message.adapter.ChatAdapter;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    /**
     * Applied on each showContent, so set it before the row is bound; null leaves the text without
     * a long-click handler.
     */
    private View.OnLongClickListener onLongClickListener;

    public TextMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        io.rong.message.TextMessage content = (io.rong.message.TextMessage) message.getContent();
        TextView tv = addText(holder, context, content.getContent());
        tv.setOnLongClickListener(onLongClickListener);
    }
}
