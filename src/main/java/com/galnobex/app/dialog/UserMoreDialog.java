/*
 * Chat "more" dialog that offers to block or unblock the partner, depending on isBlocking. The
 * choice is reported through OnBlockListener after the dialog closes.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.galnobex.app.R;

/**
 * 聊天页“更多”：拉黑 / 取消拉黑
 */
public class UserMoreDialog extends BaseDialog {

    public interface OnBlockListener {
        /** type 0 拉黑，1 取消拉黑 */
        void onClickBlock(int type);
    }

    /**
     * 1 means the partner is already blocked. Any other value is treated as not blocked, for both
     * the hint and the button text.
     */
    private final int isBlocking;
    private final OnBlockListener listener;

    public UserMoreDialog(Context context, int isBlocking, OnBlockListener listener, int userId) {
        super(context);
        this.isBlocking = isBlocking;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("更多");
        ((TextView) findViewById(R.id.tv_hint)).setText(isBlocking == 1 ? "你已把对方拉黑" : "拉黑后对方将无法给你发消息");
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText(isBlocking == 1 ? "取消拉黑" : "拉黑");
        ok.setOnClickListener(v -> {
            dismiss();
            // Reports 1 (unblock) when isBlocking is 1 and 0 (block) for any other value, matching
            // OnBlockListener's type codes. The cancel button only closes the dialog.
            if (listener != null) listener.onClickBlock(isBlocking == 1 ? 1 : 0);
        });
    }
}
