/*
 * Uses the shared title-only layout and sets the toolbar title. init does nothing else.
 */
package com.galnobex.app.ui.message.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 意见投诉
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("意见投诉");
    }
}
