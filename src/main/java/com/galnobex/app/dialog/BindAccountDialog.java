/*
 * Asks the user to bind an account. Cancel just closes the dialog, while confirm closes it and
 * opens AccountCardActivity through the stored context. Views are inflated and wired in the
 * constructor. The content view and the window size are applied in onCreate, so the layout is
 * attached only when the dialog is first shown.
 */
package com.galnobex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnobex.app.R;
import com.galnobex.app.ui.acountCard.activity.AccountCardActivity;

/**
 * 绑定账号弹窗
 */
public class BindAccountDialog extends Dialog implements View.OnClickListener{

    //取消按钮
    private TextView cancelButton;

    //确定按钮
    private TextView sureButton;

    //上下文对象
    private Context context;

    //对话框视图
    private View rootView;

    public BindAccountDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        // Inflating here makes the button fields non-null right after construction, before the
        // dialog is shown.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_bind_acount, null);

        cancelButton = rootView.findViewById(R.id.tv_cancel);
        sureButton = rootView.findViewById(R.id.tv_sure);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }


    private void setupWindow() {

        setContentView(rootView);
        Window window = getWindow();
        WindowManager.LayoutParams params =  window.getAttributes();
        // 75% of the display width in pixels, truncated: 1080 gives 810.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75);// 屏幕宽度的75%
        params.gravity = Gravity.CENTER;// 居中显示
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The dialog is dismissed before the activity starts. The launch goes through the
                // constructor's context, so that context must be able to start activities.
                dismiss();
                Intent intent = new Intent(context, AccountCardActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }
}
