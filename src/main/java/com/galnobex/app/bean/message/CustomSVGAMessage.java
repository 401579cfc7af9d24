/*
 * Renders an animation gift row from the message's expansion map instead of its content payload,
 * reusing CustomGiftMessage.showGift.
 */
package com.galnobex.app.bean.message;

import android.content.Context;

import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.utils.IMUtil;

import java.util.Map;

/**
 * 礼物动画消息；礼物信息在消息扩展（gift_name, gift_image, image_host, show_image）里
 */
public class CustomSVGAMessage extends Message {

    public CustomSVGAMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        // The expansion can be null, so every lookup below is guarded.
        Map<String, String> ext = message.getExpansion();
        // Reads only gift_name and gift_image and passes a null status, so the status line stays
        // empty. With no expansion the name falls back to the summary. The final false passed to
        // getMsgSummary differs from the true that the other gift rows pass.
        CustomGiftMessage.showGift(this, holder, context, IMUtil.getMsgSummary(message.getContent(), isSelf(), false),
                ext == null ? null : ext.get("gift_name"), ext == null ? null : ext.get("gift_image"), null);
    }
}
