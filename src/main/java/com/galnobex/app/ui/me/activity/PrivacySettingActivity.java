/*
 * Shows the privacy-settings title over a title-only layout; the class adds no further behaviour.
 */
package com.galnobex.app.ui.me.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 隐私设置
 */
public class PrivacySettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("隐私设置");
    }
}
