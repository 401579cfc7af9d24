/*
 * Tests the home tab lists in MainActivity: the recommended list paging until an empty page, the
 * nearby list's location permission flow, the search filter event, the video-call guide dialog
 * raised by scrolling, and accosting from a row. tab() switches MainActivity to a tab and returns
 * the view of whichever fragment is then visible. loadMore waits for the refresh layout to go idle
 * before pulling up, so pages load one at a time. The guide test fills the static
 * ShowDialogHelper.extraDialogMap itself, and the @After hook clears it so the entry cannot leak
 * into later tests.
 */
package com.galnobex.app.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.guide.AllDialogBean;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.ConfirmDialog;
import com.galnobex.app.dialog.GuideVideoCallDialog;
import com.galnobex.app.utils.ShowDialogHelper;
import com.galnobex.app.bean.search.SearchChoiceBean;
import com.galnobex.app.event.SearchEvent;
import com.galnobex.app.ui.home.HomeTestSupport;
import com.galnobex.app.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class HomeItemFragmentTest extends HomeTestSupport {

    /**
     * Set by each test through openMain; tab() reads it.
     */
    private MainActivity main;

    private View tab(int index) {
        main.showTab(index);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first visible fragment after the switch, skipping the hidden tabs'
            // fragments.
            if (f.isVisible()) return f.getView();
        }
        throw new AssertionError("no tab shown");
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Goes through row(), which scrolls to each position, so rows off screen are named
            // too.
            names.add(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Pulls up for the next page; false when the list has said there is no more. */
    private static boolean loadMore(View tab) {
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // A pull-up only starts from the idle state, so the previous refresh or load must finish
        // first. autoLoadMore then returns false once the list has been marked as having no more
        // data.
        until(() -> refresh.getState() == RefreshState.None);
        return refresh.autoLoadMore();
    }

    @Test
    public void recListLoadsPagesUntilAnEmptyPage() {
        main = openMain("13800000020");   // a man: women of every city, online first
        View rec = tab(0);
        RecyclerView list = rec.findViewById(R.id.rv_list);
        // The first page holds five users.
        until(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(List.of("小雨", "晴天", "星星", "阿柚", "木子"), names(list));

        assertTrue(loadMore(rec));
        // The second page adds two users, at positions 5 and 6.
        until(() -> list.getAdapter().getItemCount() == 7);
        assertEquals(List.of("糖糖", "小鹿"), names(list).subList(5, 7));

        assertTrue(loadMore(rec));                  // page 3 is empty
        until(() -> !loadMore(rec));                // ... so pulling up asks for nothing more
        // The empty third page leaves the count unchanged.
        assertEquals(7, list.getAdapter().getItemCount());
    }

    /** Answers the permission request the list made, as the system would. */
    private void answerLocation(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted on the shadow application before the result is delivered, so
        // later permission checks agree with the answer.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        idle();
        // The request is answered through the fragment tagged "XXPermissions" in the framework
        // (android.app) fragment manager, not the support one.
        android.app.Fragment request = main.getFragmentManager().findFragmentByTag("XXPermissions");
        // The grant codes are PackageManager's PERMISSION_GRANTED (0) and PERMISSION_DENIED (-1).
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{grant ? 0 : -1});
        idle();
    }

    @Test
    public void nearbyAsksForLocationThenListsTheCityAndStopsAtAnEmptyPage() {
        main = openMain("13800000020");
        View nearby = tab(1);
        RecyclerView list = nearby.findViewById(R.id.rv_list);
        View ask = nearby.findViewById(R.id.view_permissions);
        idle();
        assertEquals(View.VISIBLE, ask.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());      // nothing is asked for without the location

        nearby.findViewById(R.id.tv_open_permissions).performClick();
        answerLocation(false);                                  // denied for good: toast and the app's settings page
        assertEquals("你已选择拒绝并不再询问，请前往应用设置开启权限!", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // After a denial the permission prompt stays on screen.
        assertEquals(View.VISIBLE, ask.getVisibility());

        nearby.findViewById(R.id.tv_open_permissions).performClick();
        answerLocation(true);
        // Once the permission is granted, the prompt is hidden and the list loads.
        assertEquals(View.GONE, ask.getVisibility());
        until(() -> list.getAdapter().getItemCount() == 5);     // the women of my city (上海): one page
        assertEquals(List.of("小雨", "晴天", "阿柚", "糖糖", "小鹿"), names(list));
        // Each row's info line joins the user's age and city with a middle dot.
        assertEquals("22岁 · 上海", ((TextView) row(list, 0).findViewById(R.id.tv_info)).getText().toString());

        assertTrue(loadMore(nearby));                           // page 2 is empty: no more
        until(() -> !loadMore(nearby));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void womanSeesMenAndTheSearchFilterNarrowsTheList() {
        main = openMain("13900000010");
        View rec = tab(0);
        RecyclerView list = rec.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(List.of("阿杰", "大卫", "老王", "小林", "阿飞"), names(list));

        // Builds the filter list from JSON, as the search screen's choices would be shaped: a
        // single city filter.
        List<SearchChoiceBean> filters = new Gson().fromJson("[{\"type\":\"city\",\"value\":\"北京\"}]",
                new TypeToken<List<SearchChoiceBean>>() {}.getType());
        // Posted on the default EventBus, which the recommended list listens to, so the list
        // reloads with only matching users.
        EventBus.getDefault().post(new SearchEvent(filters));
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("老王"), names(list));
    }

    /** The home list scrolled to its end and left to settle. */
    private static void scrollToEnd(RecyclerView list) {
        // Smooth-scrolls to the last item and waits until scrolling stops, so any scroll-end logic
        // has run.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    @After
    public void noDialogConfig() {
        // The map is static, so an entry put by one test would otherwise still be there in the
        // next.
        ShowDialogHelper.extraDialogMap.clear();
    }

    /**
     * Nothing in the tree fills ShowDialogHelper.extraDialogMap (its filler, the dialog configuration,
     * is not in the code), so this test fills it as that configuration would.
     */
    @Test
    @Config(qualifiers = "w360dp-h240dp")
    public void manScrollingFarDownGetsTheVideoCallGuideOncePerHour() {
        for (int i = 1; i <= 4; i++) {                          // more women, so that the list runs long
            // The login numbers run 13911110001 to 13911110004, four new accounts, each given a
            // profile through the supply-info endpoint.
            login("1391111000" + i);
            fetch(new Answer<LzyResponse<LoginBean.UserInfoBean>>() {}, ApiUrls.SUPPLY_INFO,
                    "nick_name", "新人" + i, "birthday", "2000-01-01", "gender", 0);
        }
        main = openMain("13800000020");
        View rec = tab(0);
        RecyclerView list = rec.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() == 5);
        loadMore(rec);
        // With four more users the pages hold 5, then 5, then 1, so the list reaches 11 after two
        // pull-ups.
        until(() -> list.getAdapter().getItemCount() == 10);
        loadMore(rec);
        until(() -> list.getAdapter().getItemCount() == 11);

        scrollToEnd(list);                                      // no "call_video" entry: no guide
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        // An entry under "call_video" with show set to 1 enables the guide.
        ShowDialogHelper.extraDialogMap.put("call_video", new Gson().fromJson("{\"show\":1}", AllDialogBean.ShowListDTO.class));
        // Returns to the top before scrolling down again, so reaching the end counts as a fresh
        // scroll.
        list.scrollToPosition(0);
        idle();
        scrollToEnd(list);
        until(() -> ShadowDialog.getLatestDialog() instanceof GuideVideoCallDialog);
        Dialog guide = ShadowDialog.getLatestDialog();
        // The guide names the list's first user and offers the free video coupon.
        assertEquals("小雨", ((TextView) guide.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("你有1张免费视频券，和TA视频聊聊吧", ((TextView) guide.findViewById(R.id.tv_hint)).getText().toString());
        guide.findViewById(R.id.iv_close).performClick();

        main.showTab(0);                                        // the tab tapped again: back to the top
        until(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        scrollToEnd(list);                                      // within the hour: no second guide
        idle();
        // Counts every GuideVideoCallDialog shown during the test: exactly one, so the second
        // scroll to the end raised none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GuideVideoCallDialog).count());
    }

    @Test
    public void accostFromARowFliesTheGiftAndTurnsTheButtonToChat() {
        main = openMain("13800000020");
        View rec = tab(0);
        RecyclerView list = rec.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() == 5);
        TextView button = row(list, 0).findViewById(R.id.tv_accost);
        // A user not yet accosted shows the 搭讪 label.
        assertEquals("搭讪", button.getText().toString());

        button.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);   // first accost of the day: the prices
        // Confirming the price dialog sends the accost.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        View gift = rec.findViewById(R.id.iv_gift);
        List<Integer> seen = new ArrayList<>();                 // the animation runs through in one idle here
        // Records the gift's visibility on each layout pass, because the show-and-hide finishes
        // inside a single idle and cannot be caught by polling.
        gift.getViewTreeObserver().addOnGlobalLayoutListener(() -> seen.add(gift.getVisibility()));
        until(() -> "搭讪成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(seen.contains(View.VISIBLE));                // the gift flew ...
        assertEquals(View.GONE, gift.getVisibility());          // ... and is gone
        // After a successful accost, the same button reads 聊天.
        assertEquals("聊天", button.getText().toString());
    }
}
