/*
 * One-button message dialog. The title is fixed in the constructor, while the hint, button text
 * and OK listener are optional. The setters only store fields, which initViews later reads when it
 * fills the views.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnobex.app.R;

/**
 * 一个按钮的提示弹窗
 */
public class HintDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvHint;
    private TextView tvOk;

    private final String title;
    private String showHint;
    /**
     * Text of the single button. It stays "我知道了" unless setCancalText replaces it.
     */
    private String cancalText = "我知道了";
    private OnOkClickListener listener;

    public interface OnOkClickListener {
        void onClickOk();
    }

    public HintDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hint;
    }

    @Override
    protected void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvHint = findViewById(R.id.tv_hint);
        tvOk = findViewById(R.id.tv_ok);
        tvTitle.setText(title);
        tvHint.setText(showHint);
        // A null or empty hint hides the hint line, leaving only the title and the button.
        tvHint.setVisibility(TextUtils.isEmpty(showHint) ? View.GONE : View.VISIBLE);
        tvOk.setText(cancalText);
        tvOk.setOnClickListener(this::onClick);
    }

    public void setShowHint(String hint) {
        this.showHint = hint;
    }

    public String getCancalText() {
        return cancalText;
    }

    public void setCancalText(String cancalText) {
        this.cancalText = cancalText;
    }

    public void setOnItemClickLis(OnOkClickListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog is dismissed before the listener is notified, so the listener runs with the
     * dialog already closed. With no listener set, the button only closes the dialog.
     */
    private void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onClickOk();
        }
    }
}
