/*
 * Binds a MagicIndicator tab bar to a ViewPager2. Tapping a title moves the pager, and a page
 * change marks the matching title. Only the selection is passed to the indicator, not scroll
 * offsets.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * 标题栏与 ViewPager2 联动
 */
public class CommonNavigatorUtil {

    public static void setNavigator(MagicIndicator indicator, List<String> titles, ViewPager2 viewPager) {
        CommonNavigator navigator = new CommonNavigator(indicator.getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read from the list on each call; title i is tied to page i through
                // setCurrentItem(index).
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles.get(index));
                // Titles are grey when unselected and dark grey when selected (ARGB hex).
                title.setNormalColor(Color.parseColor("#FF999999"));
                title.setSelectedColor(Color.parseColor("#FF222222"));
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }
        });
        indicator.setNavigator(navigator);
        // A new callback is registered on every call, so calling this twice on one pager adds a
        // second callback.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Without this, the highlighted tab would not follow swipes.
                indicator.onPageSelected(position);
            }
        });
    }
}
