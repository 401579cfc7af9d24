/*
 * Shows only a toolbar titled with the payout account label on the title-only layout, and holds no
 * other logic.
 */
package com.galnobex.app.ui.acountCard.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 提现账户 (payout account card), opened from BindAccountDialog.
 */
public class AccountCardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("提现账户");
    }
}
