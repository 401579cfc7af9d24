/*
 * Puts an AttentionFragment created with ATTENTION_TYPE into the single fragment container, under
 * the 我的关注 title.
 */
package com.galnobex.app.ui.me.activity;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.ui.friends.AttentionFragment;

/**
 * 我的关注：AttentionFragment（ATTENTION_LIST）
 */
public class MyAttentionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void init() {
        setToolbar("我的关注");
        // replace, not add, so the container holds only this fragment once the commit runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new AttentionFragment().newInstance(AttentionFragment.ATTENTION_TYPE))
                .commit();
    }
}
