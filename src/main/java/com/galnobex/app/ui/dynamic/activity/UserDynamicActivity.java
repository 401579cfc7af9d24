/*
 * Opens a titled page for one user's moments by placing a list fragment, built with the passed
 * user id, into the content frame.
 */
package com.galnobex.app.ui.dynamic.activity;

import android.app.Activity;
import android.content.Intent;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.ui.home.UserDynamicListFragment;

/**
 * 一个用户的动态（extra "user_id"），内容是 UserDynamicListFragment
 */
public class UserDynamicActivity extends BaseActivity {

    /**
     * Starts from an activity context, so no new-task flag is needed.
     */
    public static void toActivity(Activity activity, int userId) {
        Intent intent = new Intent(activity, UserDynamicActivity.class);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_content;
    }

    @Override
    protected void init() {
        setToolbar("动态");
        // A missing user_id extra reaches the fragment as 0.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new UserDynamicListFragment(getIntent().getIntExtra("user_id", 0)))
                .commit();
    }
}
