/*
 * Asks before a video call whether to spend free call time or pay. Each button dismisses the
 * dialog and reports its choice to the listener set through setOnChoiceListener.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnobex.app.R;

/**
 * 视频通话前选择：使用福利时长（0）或付费通话（1）
 */
public class CallNoteDialog extends BaseDialog {

    private OnChoiceListener listener;

    public interface OnChoiceListener {
        void onSelect(int pos);
    }

    public CallNoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("温馨提示");
        ((TextView) findViewById(R.id.tv_hint)).setText("您有免费通话福利时长，本次通话是否使用？");
        TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvOk.setText("使用福利");
        tvCancel.setText("付费通话");
        // The second button is itself a choice (1), not a plain cancel, so either tap reaches the
        // listener.
        tvOk.setOnClickListener(v -> select(0));
        tvCancel.setOnClickListener(v -> select(1));
    }

    /**
     * Dismisses before notifying, so the listener runs with this dialog already closing. With no
     * listener set, the choice is dropped.
     */
    private void select(int pos) {
        dismiss();
        if (listener != null) {
            listener.onSelect(pos);
        }
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }
}
