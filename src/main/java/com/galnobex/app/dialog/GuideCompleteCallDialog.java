/*
 * Offers the chat partner a video call once a chat is going well, and records in SpUtils that the
 * offer was shown for this partner. Confirming closes the dialog and then calls
 * startVideoChat(false) on the hosting activity, but only when that activity is a ChatView.
 * Cancelling only closes.
 */
package com.galnobex.app.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.module.chat.view.ChatView;
import com.galnobex.app.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊了几句后引导视频通话；显示过就记入 "guide_chat_video_call"（toUserId, show）
 */
public class GuideCompleteCallDialog extends BaseDialog {

    private final Activity activity;
    private final int chatUserId;

    public GuideCompleteCallDialog(Activity activity, int chatUserId) {
        super(activity);
        this.activity = activity;
        this.chatUserId = chatUserId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initViews() {
        try {
            // The record is written while the views are built, so it is stored as soon as the
            // dialog appears, whether or not the user accepts. If a JSONException is thrown,
            // nothing is stored and the dialog still shows.
            SpUtils.put("guide_chat_video_call", new JSONObject().put("toUserId", chatUserId).put("show", true).toString());
        } catch (JSONException ignored) {
            // 不记录
        }
        ((TextView) findViewById(R.id.tv_title)).setText("聊得这么开心");
        ((TextView) findViewById(R.id.tv_hint)).setText("不如视频通话，面对面聊聊吧");
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText("再聊聊");
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("视频通话");
        ok.setOnClickListener(v -> {
            dismiss();
            // The dialog closes first. A host that is not a ChatView therefore ends up with a
            // closed dialog and no call.
            if (activity instanceof ChatView) ((ChatView) activity).startVideoChat(false);
        });
    }
}
