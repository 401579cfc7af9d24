package com.galnobex.app.ui.youthmode;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;

/**
 * 青少年模式 (youth mode) settings, opened from the settings, YouthModeDialog and in://youthModeSetting.
 */
public class YouthModeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("青少年模式");
    }
}
