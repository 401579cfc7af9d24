/*
 * Tests the profile page: another user's profile with follow toggling, chat and moments paging;
 * the user's own page; a failed page load; and the moments fragment rebuilt after recreation.
 * Follow toggles are confirmed on the server as well as on screen: iFollow and myFollowNum read
 * the follow list and the user's follow count through fetch after each tap. Moments are read from
 * the list inside the page's fl_dynamic container, and paging is driven through its
 * SmartRefreshLayout.
 */
package com.galnobex.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.home.HomeListBean;
import com.galnobex.app.bean.home.ItemUserInfoBean;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UserDetailNewActivityTest extends HomeTestSupport {

    /**
     * Reads the logged-in user's follow list from the server and reports whether any entry has the
     * given id.
     */
    private static boolean iFollow(int userId) {
        HomeListBean mine = fetch(new Answer<LzyResponse<HomeListBean>>() {}, ApiUrls.ATTENTION_LIST);
        return mine.getList().stream().map(ItemUserInfoBean::getUser_id).anyMatch(id -> id == userId);
    }

    private static int myFollowNum() {
        // The follow count comes from the user-info endpoint of
        // com.galnobex.app.base.config.ApiUrls. That class is written out in full because the
        // imported ApiUrls is the one in base.api.
        return fetch(new Answer<LzyResponse<LoginBean.UserInfoBean>>() {},
                com.galnobex.app.base.config.ApiUrls.USER_INFO).getFollow_num();
    }

    @Test
    public void profileFollowMessageAndMoments() {
        login("13800000020");
        UserDetailNewActivity page = openDetail(12);
        TextView name = page.findViewById(R.id.tv_username);
        // Waits for the profile to load before checking the buttons, because they are set from the
        // loaded user.
        until(() -> "星星".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_chat_accost2).getVisibility());   // not accosted yet
        assertEquals(View.GONE, page.findViewById(R.id.fl_edit).getVisibility());

        // moments() waits until the adapter holds exactly one item.
        RecyclerView list = moments(page, 1);                    // her one moment; page 2 is empty
        assertEquals("想找个人一起去看展", ((TextView) row(list, 0).findViewById(R.id.tv_content)
                .findViewById(R.id.tv_content)).getText().toString().trim());
        SmartRefreshLayout refresh = page.findViewById(R.id.fl_dynamic).findViewById(R.id.refreshLayout);
        until(() -> refresh.getState() == RefreshState.None);
        // autoLoadMore returns true when it starts a load. After the empty second page the layout
        // offers no more, so a later call returns false, which the next wait checks.
        assertTrue(refresh.autoLoadMore());
        until(() -> refresh.getState() == RefreshState.None && !refresh.autoLoadMore());

        // The follow count before following is 2, so each toggle must move it by one: 2 to 3, then
        // back to 2.
        assertEquals(2, myFollowNum());
        click(page.mTvAttention);
        until(() -> "关注成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.mTvAttention.isSelected());
        assertTrue(iFollow(12));
        assertEquals(3, myFollowNum());
        // Lets 600 ms of main-looper time pass between the two taps.
        idle();
        click(page.mTvAttention);
        until(() -> "取消关注成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(iFollow(12));
        assertEquals(2, myFollowNum());

        click(page.findViewById(R.id.view_msg));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // For user 12 the chat is opened with the IM account "u12".
        assertEquals("u12", chat.getStringExtra("im_account"));
    }

    @Test
    public void ownPageOffersEditingAndShowsMyMomentUnderReview() {
        login("13800000020");
        // The logged-in account's own id is 20, so this opens the user's own page.
        UserDetailNewActivity page = openDetail(20);
        until(() -> "阿杰".equals(((TextView) page.findViewById(R.id.tv_username)).getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_edit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.fl_video).getVisibility());

        RecyclerView list = moments(page, 2);
        // row() scrolls the position into view first, so a row that is not yet bound can still be
        // read.
        View review = row(list, 0);                              // the newest, still under review, only for me
        assertEquals(View.VISIBLE, review.findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.rl_chat_accost_root).getVisibility());

        click(page.findViewById(R.id.ll_add_tags));
        Intent tags = shadowOf(page).getNextStartedActivity();
        assertEquals(TagsActivity.class.getName(), tags.getComponent().getClassName());
    }

    @Test
    public void failedLoadMoreEnds() {
        login("13800000020");
        UserDetailNewActivity page = openDetail(12);
        moments(page, 1);
        SmartRefreshLayout refresh = page.findViewById(R.id.fl_dynamic).findViewById(R.id.refreshLayout);
        until(() -> refresh.getState() == RefreshState.None);
        // The server is stopped while the list is idle, so the load started next must fail. The
        // wait then checks that the layout still returns to its idle state.
        server.stop();
        assertTrue(refresh.autoLoadMore());
        until(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void recreatedMomentsListKeepsItsUser() {
        login("13800000020");
        MyApplication.getInstance().initSDK();
        // A bare FragmentActivity hosts the fragment, so the test covers only the fragment's own
        // state handling.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserDynamicListFragment(12)).commitNow();
        host.recreate();    // the system makes the fragment anew through its no-argument constructor
        // The host holds exactly one fragment, the one rebuilt by recreate().
        RecyclerView list = host.get().getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() > 0);
        // Idles after the first items arrive so that any further page load can land before the
        // count is checked.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("想找个人一起去看展", ((TextView) row(list, 0).findViewById(R.id.tv_content)
                .findViewById(R.id.tv_content)).getText().toString().trim());
    }
}
