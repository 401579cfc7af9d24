/*
 * toActivity takes no Context because ActivityUtils supplies one. The page shows only the shared
 * title-only layout and a toolbar title.
 */
package com.galnobex.app.ui.redPack;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 每日有奖（任务中心）
 */
public class EveryRedPackActivity extends BaseActivity {

    public static void toActivity() {
        ActivityUtils.startActivity(EveryRedPackActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("每日有奖");
    }
}
