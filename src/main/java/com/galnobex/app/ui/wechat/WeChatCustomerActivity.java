/*
 * Shows a page with only a toolbar titled 微信客服, on the shared title-only layout.
 */
package com.galnobex.app.ui.wechat;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 微信客服
 */
public class WeChatCustomerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("微信客服");
    }
}
