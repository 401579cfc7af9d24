/*
 * Shows a centered privacy-consent dialog whose two buttons report to a caller-supplied
 * AgreeDialogListener and then close it. The layout is inflated in onCreate, so views and click
 * handlers exist only once the dialog is first shown. setOnItemClickListener can be called before
 * or after that, because the handlers read the listener field at click time. Touching outside the
 * window does not close it.
 */
package com.galnobex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnobex.app.R;
import com.galnobex.app.utils.ScreenUtils;

public class AgreePrivacyDialog extends Dialog {

    //取消按钮
    private TextView cancelButton;

    //确定按钮
    private TextView agreeButton;

    //上下文对象
    private Context context;

    //对话框视图
    private View contentView;


    //监听器
    private AgreeDialogListener listener;


    /**
     * Callback pair; each method runs before the dialog dismisses itself.
     */
    public interface AgreeDialogListener {
        public void onClickCancel();
        public void onClickOk();
    }

    /**
     * 设置监听器
     */
    public void setOnItemClickListener(AgreeDialogListener listener) {
        // Replacing the listener later takes effect on the next click, since the handlers read
        // this field each time.
        this.listener = listener;
    }


    public AgreePrivacyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }


    private void setupWindow() {

        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取对话框当前的参数值
        // Width is the screen width less 40 dp in total. For example, on a 1080-pixel screen where
        // 40 dp converts to 120 px, the width is 960.
        int width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 40);

        params.gravity = Gravity.CENTER;// 居中显示
        params.width = width;
        window.setAttributes(params);
        //设置dialog点其他地方，不可消失
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's layout_* attributes are not applied and the
        // window width set in setupWindow governs the size.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agree_auto_privite, null);
        //设置contentView
        setContentView(contentView);

        //设置窗口属性
        setupWindow();
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        agreeButton = contentView.findViewById(R.id.tv_agree);

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing and the dialog stays open, because
                // dismiss sits inside this check.
                if (listener != null) {
                    listener.onClickOk();
                    // The qualified this is needed because a plain this inside the anonymous class
                    // would be the click listener. The cancel handler's unqualified dismiss()
                    // still resolves to the outer dialog.
                    AgreePrivacyDialog.this.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCancel();
                    dismiss();
                }
            }
        });
    }

}
