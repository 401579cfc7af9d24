/*
 * Shows an error note that neither the back key nor outside touches can close. The only ways out
 * are the close icon and the button that opens TopUpMoneyActivity. ButterKnife binds the views in
 * onCreate after the layout is set, and the constructor's message replaces the layout text only
 * when it is non-empty. Each button also calls UmEvent.onEventObject with its own constants.
 */
package com.galnobex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnobex.app.R;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.utils.UmEvent;

public class WelfareErrorDialog extends Dialog {

    private Context context;

    /**
     * Optional text; null or empty keeps the layout's default note.
     */
    private String message;

    @BindView(R.id.tv_note)
    TextView tvNote;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_to_pay)
    TextView tvTopay;

    public WelfareErrorDialog(@NonNull Context context, String message) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_welfare_error);
        // Must follow setContentView, since WelfareErrorDialog_ViewBinding searches the window's
        // decor view.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        getContext().getResources().getDisplayMetrics();

        // Wrap-content width lets the layout decide the size, instead of a fraction of the screen.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this leaves the close icon and the pay button as the only
        // ways out.
        setCancelable(false);
        if (!TextUtils.isEmpty(message)){
            tvNote.setText(message);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close dismisses first and reports afterwards, while the pay button starts the
                // activity and reports before it dismisses.
                dismiss();
                UmEvent.onEventObject(UmEvent.PD_DAY_GIFS_CLOSE_PAY, UmEvent.PUSH_DIALOG_NAME, UmEvent.PD_DAY_GIFS_CLOSE_PAY_NAME);
            }
        });
        tvTopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TopUpMoneyActivity.class);
                context.startActivity(intent);
                UmEvent.onEventObject(UmEvent.PD_DAY_GIFS_GO_PAY, UmEvent.PUSH_DIALOG_NAME, UmEvent.PD_DAY_GIFS_GO_PAY_NAME);
                dismiss();
            }
        });

    }
}
