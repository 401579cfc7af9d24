/*
 * Shows a help-center title over a title-only layout; toActivity starts it through ActivityUtils
 * with no context argument from the caller.
 */
package com.galnobex.app.ui.me.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    public static void toActivity() {
        ActivityUtils.startActivity(HelpCenterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("帮助中心");
    }
}
