/*
 * Offers a free video-call ticket on dialog_hint. Its only button closes the dialog and then runs
 * the caller's onUse listener.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.bean.message.FreeTelTicket;

/**
 * 免费视频通话券：按钮使用券发起视频通话
 */
public class FreeTelTicketDialog extends BaseDialog {

    private final FreeTelTicket ticket;
    private final View.OnClickListener onUse;

    public FreeTelTicketDialog(Context context, FreeTelTicket ticket, View.OnClickListener onUse) {
        super(context);
        this.ticket = ticket;
        this.onUse = onUse;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hint;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("免费视频通话券");
        ((TextView) findViewById(R.id.tv_hint)).setText("你有一张免费视频通话券，可免费通话1分钟");
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("免费视频");
        // Dismisses first, then passes the tapped view to onUse. A null onUse just closes the
        // dialog.
        ok.setOnClickListener(v -> {
            dismiss();
            if (onUse != null) onUse.onClick(v);
        });
    }
}
