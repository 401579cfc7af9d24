/*
 * Builds a popup of tappable text rows from a list of menu beans and shows it below an anchor
 * view; tapping a row closes the popup and broadcasts that row's bean on the default EventBus.
 */
package com.galnobex.app.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnobex.app.bean.message.ChatMenuBean;
import com.galnobex.app.utils.PUtil;
import com.galnobex.app.view.popwindow.BasePopupWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 消息长按菜单：点中的一项经 EventBus 发给聊天页
 */
public class ChatMenuPopWindow extends BasePopupWindow {

    public ChatMenuPopWindow(Context context) {
        super(context);
    }

    public void showPop(List<ChatMenuBean> items, View anchor) {
        LinearLayout layout = new LinearLayout(context);
        // ARGB color with high alpha, so the dark panel is slightly see-through.
        layout.setBackgroundColor(0xEE333333);
        int pad = PUtil.dip2px(10);
        for (ChatMenuBean item : items) {
            TextView tv = new TextView(context);
            tv.setText(item.getText());
            tv.setTextColor(0xFFFFFFFF);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(v -> {
                dismiss();
                // The bean itself is the event, so subscribers listen for ChatMenuBean and tell
                // items apart by its fields.
                EventBus.getDefault().post(item);
            });
            layout.addView(tv);
        }
        setContentView(layout);
        showAsDropDown(anchor);
    }
}
