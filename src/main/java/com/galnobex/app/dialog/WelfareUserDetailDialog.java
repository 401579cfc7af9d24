/*
 * A popup on BaseDialog's defaults (centered, 270 dp wide, closing on outside touch) that shows
 * text from a PopBean. Its delete icon closes it, and its confirm icon opens TopUpMoneyActivity
 * and then closes it.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnobex.app.R;
import com.galnobex.app.bean.home.UserDetailExtraBean;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;

public class WelfareUserDetailDialog extends BaseDialog {

    /**
     * May be null, in which case the layout's default text stays.
     */
    UserDetailExtraBean.PopBean  popBean;

    @BindView(R.id.tv_text)
    TextView tvText;


    public WelfareUserDetailDialog(@NonNull Context context, UserDetailExtraBean.PopBean popBean) {
        super(context);
        this.popBean = popBean;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_welfare_user_detail;
    }

    @Override
    protected void initViews() {
        // Runs from BaseDialog.onCreate after binding, so tvText is already set here.
        if ( popBean != null && !TextUtils.isEmpty(popBean.getText()) ){
            tvText.setText(popBean.getText());
        }
    }


    @OnClick({R.id.iv_sure,R.id.iv_del})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.iv_sure:
                // context is the constructor context that BaseDialog stored.
                Intent intent = new Intent(context, TopUpMoneyActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
