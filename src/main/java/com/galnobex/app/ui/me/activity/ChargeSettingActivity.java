/*
 * Shows the charge-settings title over a title-only layout, with no further logic in this class.
 */
package com.galnobex.app.ui.me.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 收费设置
 */
public class ChargeSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("收费设置");
    }
}
