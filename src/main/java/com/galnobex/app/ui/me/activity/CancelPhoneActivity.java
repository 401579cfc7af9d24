/*
 * Shows only a toolbar titled for account cancellation over a title-only layout, with no other
 * behaviour in this class.
 */
package com.galnobex.app.ui.me.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 注销账号 (account cancellation), opened from the settings.
 */
public class CancelPhoneActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("注销账号");
    }
}
