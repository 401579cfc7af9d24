/*
 * Renders a received-gift row by reusing CustomGiftMessage.showGift, so it looks like a sent gift;
 * only the content type and the summary source differ.
 */
package com.galnobex.app.bean.message;

import android.content.Context;

import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.utils.IMUtil;

/**
 * 礼物已收下的消息
 */
public class CustomGiftReceiveMessage extends Message {

    public CustomGiftReceiveMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    /**
     * Assumes the wrapped content is a CustomGiftReceiveBean; any other type throws
     * ClassCastException on the cast.
     */
    public CustomGiftReceiveBean getmMyCustomBean() {
        return (CustomGiftReceiveBean) message.getContent();
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        CustomGiftReceiveBean.ExtInfoBean ext = getmMyCustomBean().getExt_info();
        // Passes null for every missing ext_info part, so showGift falls back to the summary for
        // the name and shows an empty status.
        CustomGiftMessage.showGift(this, holder, context, IMUtil.getMsgSummary(getmMyCustomBean(), isSelf(), true),
                ext == null ? null : ext.getGift_name(), ext == null ? null : ext.getGift_image(),
                ext == null ? null : ext.getGift_status_text());
    }
}
