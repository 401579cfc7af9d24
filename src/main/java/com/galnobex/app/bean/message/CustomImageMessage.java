/*
 * Renders an image message as an ImageView added to the bubble and loaded from ext_info.image
 * through ImageLoadeUtils.
 */
package com.galnobex.app.bean.message;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.PUtil;

/**
 * 图片消息
 */
public class CustomImageMessage extends Message {

    public CustomImageMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    /**
     * Assumes the wrapped content is a CustomImageBean; any other type throws ClassCastException
     * on the cast.
     */
    public CustomImageBean getmMyCustomBean() {
        return (CustomImageBean) message.getContent();
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view is added at a fixed 120 by 160 dp size with CENTER_CROP before any loading. The
        // row therefore keeps that size whatever the image's shape, even when nothing loads.
        getBubbleView(holder).addView(iv, new RelativeLayout.LayoutParams(PUtil.dip2px(120), PUtil.dip2px(160)));
        CustomImageBean.ExtInfoBean ext = getmMyCustomBean().getExt_info();
        // Without ext_info the frame stays empty instead of failing.
        if (ext != null) {
            ImageLoadeUtils.loadImage(context, ext.getImage(), iv);
        }
    }
}
