package com.galnobex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnobex.app.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 两个按钮的确认弹窗：标题、提示、确定（右）与取消（左）
 */
public class ConfirmDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private final String title;
    private String showHint;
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
        tvTitle.setText(title);
        tvHint.setText(showHint);
        tvHint.setVisibility(TextUtils.isEmpty(showHint) ? View.GONE : View.VISIBLE);
        tvOk.setText(okText);
        tvCancel.setText(cancelText);
        tvCancel.setVisibility(showLeft ? View.VISIBLE : View.GONE);
    }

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

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onClick(View view) {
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
