/*
 * Guides the user toward identity verification. The close icon only dismisses the dialog, while
 * the bind button opens IdentityCardActivity and then dismisses it. Views are inflated and wired
 * in the constructor; onCreate attaches them in a centered window at 80% of the screen width.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnobex.app.R;
import com.galnobex.app.ui.identity.IdentityCardActivity;
import com.galnobex.app.utils.ClickUtils;

public class IdentifyGuideDialog extends Dialog {
    //对话框视图
    private View rootView;
    private ImageView closeButton;
    private TextView bindButton;
    public IdentifyGuideDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_guide_identify_real, null);
        closeButton = rootView.findViewById(R.id.iv_del);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bindButton = rootView.findViewById(R.id.tv_tobind);
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog proceeds only when ClickUtils.isFastClick() returns true; otherwise
                // the click is ignored and the dialog stays open.
                if (!ClickUtils.isFastClick()){
                    return;
                }
                // Here context is the constructor parameter captured by the anonymous listener,
                // not getContext(), which returns the dialog's themed wrapper.
                Intent intent = new Intent(context, IdentityCardActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });

    }


    private void setupWindow() {

        setContentView(rootView);
        Window window = getWindow();
        WindowManager.LayoutParams params =  window.getAttributes();
        // 80% of the display width, truncated: 1080 gives 864.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);// 屏幕宽度的80%
        params.gravity = Gravity.CENTER;// 居中显示
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }
}
