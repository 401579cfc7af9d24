/*
 * Builds a two-button prompt on dialog_confirm. The setters only store text, visibility and
 * listeners in fields, and initViews copies them into the views, so they must be called before the
 * views are built. Both buttons go through onClick, which always dismisses first and then calls
 * the sure or cancel listener depending on which view was tapped.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnobex.app.R;

/**
 * 两个按钮的确认弹窗：标题、提示、确定（右）与取消（左）
 */
public class ConfirmDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvHint;
    private TextView tvCancel;
    private TextView tvOk;

    private final String title;
    private String showHint;
    /**
     * Default labels, kept unless setOkText or setCancelText runs before initViews.
     */
    private String okText = "确定";
    private String cancelText = "取消";
    private boolean showLeft = true;
    private OnSureListener onSureListener;
    private OnCancelListener onCancelListener;

    public interface OnSureListener {
        void onClickOk();
    }

    public interface OnCancelListener {
        void onClick();
    }

    public ConfirmDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvHint = findViewById(R.id.tv_hint);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        tvTitle.setText(title);
        tvHint.setText(showHint);
        // A null or empty hint hides the hint view instead of leaving a blank line.
        tvHint.setVisibility(TextUtils.isEmpty(showHint) ? View.GONE : View.VISIBLE);
        tvOk.setText(okText);
        tvCancel.setText(cancelText);
        // With the left button hidden only OK remains, so no tap can reach onCancelListener.
        tvCancel.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        tvOk.setOnClickListener(this::onClick);
        tvCancel.setOnClickListener(this::onClick);
    }

    /**
     * Only stores the value; tvHint reads it in initViews, so changing it later leaves the shown
     * text as it was.
     */
    public void setShowHint(String hint) {
        this.showHint = hint;
    }

    public String getOkText() {
        return okText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void showLeftButton(boolean show) {
        this.showLeft = show;
    }

    public void setOnSureListener(OnSureListener listener) {
        this.onSureListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    /**
     * Any view other than tv_ok is treated as cancel. The dialog closes even when no listener is
     * set.
     */
    private void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.tv_ok) {
            if (onSureListener != null) {
                onSureListener.onClickOk();
            }
        } else if (onCancelListener != null) {
            onCancelListener.onClick();
        }
    }
}
