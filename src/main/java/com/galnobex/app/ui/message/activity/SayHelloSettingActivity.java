/*
 * Uses the shared title-only layout and sets the greeting-settings toolbar title. init does
 * nothing else.
 */
package com.galnobex.app.ui.message.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 招呼设置
 */
public class SayHelloSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("招呼设置");
    }
}
