/*
 * Builds each gift banner as a plain text view: the sender's nickname, a fixed separator, then the
 * gift name, in white on a translucent background.
 */
package com.galnobex.app.view.reward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galnobex.app.bean.gift.ReWardBean;
import com.galnobex.app.utils.PUtil;
import com.galnobex.app.view.reward.RewardLayout;

/**
 * 一条礼物横幅：“某某 送出 礼物名”
 */
public class RewardViewAdapter implements RewardLayout.GiftAdapter<ReWardBean> {

    public RewardViewAdapter(Context context) {
    }

    @Override
    public View onInit(Context context, ReWardBean bean) {
        TextView tv = new TextView(context);
        tv.setText(bean.getNick_name() + " 送出 " + bean.getGift_name());
        tv.setTextColor(0xFFFFFFFF);
        tv.setBackgroundColor(0x99FF416E);
        // The sides get the PUtil.dip2px result for 8, and top and bottom get half of it.
        int pad = PUtil.dip2px(8);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return tv;
    }
}
