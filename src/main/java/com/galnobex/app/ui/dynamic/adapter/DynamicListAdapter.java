/*
 * The constructor passes only the activity up to its parent; the from argument is never stored.
 */
package com.galnobex.app.ui.dynamic.adapter;

import androidx.fragment.app.FragmentActivity;

/**
 * 一个用户的动态列表，行与动态广场相同（DynamicItemAdapter）；from 是宿主页面名，行的显示不随它变化
 */
public class DynamicListAdapter extends DynamicItemAdapter {

    public DynamicListAdapter(FragmentActivity context, String from) {
        super(context);
    }
}
