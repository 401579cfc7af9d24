/*
 * Shows a message reward on dialog_hint, taking its title and text from the given JSON object,
 * with one button that closes it.
 */
package com.galnobex.app.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.galnobex.app.R;

import org.json.JSONObject;

/**
 * 男用户消息奖励弹窗：msg_obj 的 title / content
 */
public class BoyMsgRewardDialog extends BaseDialog {

    private final JSONObject msgObj;

    public BoyMsgRewardDialog(Activity activity, JSONObject msgObj) {
        super(activity);
        this.msgObj = msgObj;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hint;
    }

    /**
     * optString supplies a fixed default title when "title" is absent, and an empty hint when
     * "content" is absent, so a bare object still shows.
     */
    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(msgObj.optString("title", "消息奖励"));
        ((TextView) findViewById(R.id.tv_hint)).setText(msgObj.optString("content", ""));
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("我知道了");
        ok.setOnClickListener(v -> dismiss());
    }
}
