/*
 * Recharge prompt filled by setters: contentText becomes the title, and contentText2 and
 * contentText3 become the two hint lines. The button runs the caller's listener when one is set,
 * and otherwise just closes the dialog.
 */
package com.galnobex.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galnobex.app.R;

/**
 * 服务端推送的充值引导：两行说明、一行特权和“去充值”按钮
 */
public class RechargeTipDialog extends BaseDialog {

    private String contentText;
    private String contentText2;
    private String contentText3;
    private View.OnClickListener buttonListener;

    public RechargeTipDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hint;
    }

    @Override
    protected void initViews() {
        // the base class's window setup makes every dialog cancelable; this tip closes only by its button
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_title)).setText(contentText);
        ((TextView) findViewById(R.id.tv_hint)).setText(contentText2 + "\n" + contentText3);
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("去充值");
        // When a listener is set, the button does not dismiss on its own, so the listener has to
        // close the dialog if it should go away. Back and outside taps do not close it, because it
        // is not cancelable.
        ok.setOnClickListener(v -> {
            if (buttonListener != null) buttonListener.onClick(v);
            else dismiss();
        });
    }

    public void setContentText(String text) {
        contentText = text;
    }

    public void setContentText2(String text) {
        contentText2 = text;
    }

    public void setContentText3(String text) {
        contentText3 = text;
    }

    public void setButtonListener(View.OnClickListener listener) {
        buttonListener = listener;
    }
}
