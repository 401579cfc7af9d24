package com.galnobex.app.ui.me.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 黑名单 (block list), opened from the settings.
 */
public class BlackListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("黑名单");
    }
}
