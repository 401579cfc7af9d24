/*
 * Puts a FansFragment into the fragment container under the 我的粉丝 title; with replace, the
 * container holds only this fragment once the commit runs.
 */
package com.galnobex.app.ui.me.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.ui.friends.FansFragment;

/**
 * 我的粉丝：FansFragment（FANS_LIST）
 */
public class MyFansActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void init() {
        setToolbar("我的粉丝");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new FansFragment())
                .commit();
    }
}
