/*
 * Shows the visitors title, 访客, over the title-only layout, with no other logic here.
 */
package com.galnobex.app.ui.me.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 我的访客
 */
public class MyVisitorActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("访客");
    }
}
