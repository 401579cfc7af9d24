/*
 * Renders a gift message row by filling the item_message_custom_gift layout into the message
 * bubble. showContent reads the CustomGiftBean ext_info and a summary from IMUtil, then passes
 * them to the static showGift. CustomGiftReceiveMessage and CustomSVGAMessage also call showGift,
 * each with its own data source.
 */
package com.galnobex.app.bean.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.IMUtil;

/**
 * 礼物（搭讪礼物）消息
 */
public class CustomGiftMessage extends Message {

    public CustomGiftMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    /**
     * Casts the IM content directly, so it expects the wrapped message to hold a CustomGiftBean;
     * any other content type throws ClassCastException.
     */
    public CustomGiftBean getmMyCustomBean() {
        return (CustomGiftBean) message.getContent();
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        CustomGiftBean.ExtInfoBean ext = getmMyCustomBean().getExt_info();
        showGift(this, holder, context, IMUtil.getMsgSummary(getmMyCustomBean(), isSelf(), true),
                ext == null ? null : ext.getGift_name(), ext == null ? null : ext.getGift_image(),
                ext == null ? null : ext.getGift_status_text());
    }

    /**
     * Fills three texts and one image. A null name falls back to the title and a null status
     * becomes an empty string. Example: with name null and title Sent a gift, both the name row
     * and the price row show Sent a gift.
     */
    static void showGift(Message m, ChatAdapter.ChatViewHolder holder, Context context, String title, String name, String image, String status) {
        // Inflated with the bubble as parent but not attached, so the layout params come from the
        // bubble and the view is added exactly once below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_gift, m.getBubbleView(holder), false);
        ((TextView) view.findViewById(R.id.tv_gift_name)).setText(name == null ? title : name);
        ((TextView) view.findViewById(R.id.tv_gift_price)).setText(title);
        ((TextView) view.findViewById(R.id.tv_gift_status)).setText(status == null ? "" : status);
        ImageLoadeUtils.loadImage(context, image, (ImageView) view.findViewById(R.id.iv_img));
        // Added only after the texts are set and the image load has been started.
        m.getBubbleView(holder).addView(view);
    }
}
