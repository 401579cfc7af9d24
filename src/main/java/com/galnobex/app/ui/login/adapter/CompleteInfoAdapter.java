/*
 * Serves a fixed list of fragments as pages, one page per entry; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while the others stop at
 * started.
 */
package com.galnobex.app.ui.login.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 完善资料的分页
 */
public class CompleteInfoAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mList;

    public CompleteInfoAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
