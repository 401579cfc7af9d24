package com.galnobex.app.ui.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.ui.main.MainActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class FriendsActivityTest extends AppTestBase {

    /**
     * Pager page indexes of the tabs; page() turns each into the fragment tag "f0", "f1" or "f2".
     */
    private static final int FRIENDS = 0, ATTENTION = 1, FANS = 2;

    @Before
    public void boot() {
        MyApplication.getInstance().initSDK();
    }

    private static View page(FriendsActivity a, int index) {
        // findFragmentByTag returns null until the pager has created that page, so this throws for
        // a tab not yet built, and requireView throws if the page has no view.
        return a.getSupportFragmentManager().findFragmentByTag("f" + index).requireView();
    }

    /** The rows of a tab: the name of each, with its follow button's text when that shows. */
    private static List<String> rows(FriendsActivity a, int index) {
        // Drains queued main-thread work first, so adapter updates from a finished load are laid
        // out before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = page(a, index).findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read, so rows outside the list's bounds are not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView button = row.findViewById(R.id.tv_attention);
            // For example, a row named X whose button shows 关注 gives "X 关注"; with the button
            // hidden it gives just "X".
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText()
                    + (button.getVisibility() == View.VISIBLE ? " " + button.getText() : ""));
        }
        return rows;
    }

    private static View row(FriendsActivity a, int index, String name) {
        ViewGroup list = page(a, index).findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        // Like rows(), this searches only laid-out children, so an off-screen row also fails here.
        throw new AssertionError(name + " not in tab " + index);
    }

    /** The friends screen as the messages tab's "好友" entry opens it. */
    private static ActivityController<FriendsActivity> fromMessagesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the messages tab before tapping its friends entry, as a user would. The tap
        // only records an intent, which is read back below.
        main.findViewById(R.id.tv_tab_msg).performClick();
        main.findViewById(R.id.tv_friends).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendsActivity.class.getName(), next.getComponent().getClassName());
        // Starts the screen with the intent the entry produced, so any extras it carries reach the
        // screen.
        return Robolectric.buildActivity(FriendsActivity.class, next).setup();
    }

    /** Taps a tab title, then comes back to the screen, which reloads the tab in view. */
    private static void showTab(ActivityController<FriendsActivity> c, int index) {
        MagicIndicator indicator = c.get().findViewById(R.id.magic_indicator);
        // Reaches the titles through fixed nesting: the indicator's first child, then that view's
        // first child, whose children are the titles in tab order. A change to that nesting breaks
        // this lookup.
        View titles = ((ViewGroup) ((ViewGroup) indicator.getChildAt(0)).getChildAt(0)).getChildAt(index);
        titles.performClick();
        c.pause().resume();
    }

    @Test
    public void followingAFanPutsThemInMyAttentionTabAndMeInTheirFansTab() {
        login("13900000010");   // 小雨: followed by 阿杰 (whom she follows), 大卫 and 木子
        ActivityController<FriendsActivity> c = fromMessagesTab();
        FriendsActivity a = c.get();
        // Waits on one expected fan row, because the other assertions read the tabs without
        // waiting.
        waitFor(() -> rows(a, FANS).contains("木子 关注"));
        assertTrue(rows(a, FANS).contains("阿杰 已关注"));
        assertEquals(List.of("阿杰 已关注"), rows(a, ATTENTION));

        // Clicks the follow button inside the row, not the row, so no profile is opened.
        row(a, FANS, "木子").findViewById(R.id.tv_attention).performClick();
        waitFor(() -> rows(a, FANS).contains("木子 已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Until the attention tab is reloaded, the newly followed fan is not listed there.
        showTab(c, ATTENTION);
        waitFor(() -> rows(a, ATTENTION).contains("木子 已关注"));

        // Tapping the row itself opens the profile. The extra shows the followed fan on the
        // attention tab has user id 20.
        row(a, ATTENTION, "阿杰").performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(20, detail.getIntExtra("user_id", 0));

        // Switches account to the fan just followed, to check the follow from the other side: the
        // first user must now be in her fans tab, shown as followed back.
        login("13900000014");   // 木子
        FriendsActivity hers = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        waitFor(() -> rows(hers, FANS).contains("小雨 已关注"));
    }

    /**
     * A one-way follow must not count: the logged-in account follows two users but only one
     * follows back, so exactly one row is expected.
     */
    @Test
    public void friendsTabListsOnlyMutualFollows() {
        login("13800000020");   // 阿杰 follows 小雨 and 晴天; only 小雨 follows him
        FriendsActivity a = fromMessagesTab().get();
        waitFor(() -> rows(a, FRIENDS).equals(List.of("小雨 已关注")));
        // The empty-list hint stays hidden while the tab has rows.
        assertEquals(View.GONE, page(a, FRIENDS).findViewById(R.id.tv_null).getVisibility());
    }

    @Test
    public void unfollowingTakesThemOffTheAttentionTab() {
        login("13800000020");   // 阿杰 follows 小雨 and 晴天
        ActivityController<FriendsActivity> c = Robolectric.buildActivity(FriendsActivity.class).setup();
        FriendsActivity a = c.get();
        // Both followed users are listed, in this order, before anything is changed.
        waitFor(() -> rows(a, ATTENTION).equals(List.of("小雨 已关注", "晴天 已关注")));
        row(a, ATTENTION, "晴天").findViewById(R.id.tv_attention).performClick();
        // The button flips to the unfollowed label right away, while the row itself stays until
        // the tab reloads.
        waitFor(() -> rows(a, ATTENTION).contains("晴天 关注"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        showTab(c, ATTENTION);
        // After the reload, only the user still followed remains.
        waitFor(() -> rows(a, ATTENTION).equals(List.of("小雨 已关注")));
    }

    @Test
    public void frozenFanHasNoFollowButtonAndEmptyTabsSaySo() {
        login("13800000024");   // 阿飞: followed only by a frozen account, follows nobody
        FriendsActivity a = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        // The frozen fan's row shows the frozen label as its name, with no button text, because
        // the follow button is hidden.
        waitFor(() -> rows(a, FANS).equals(List.of("该账户已冻结")));
        row(a, FANS, "该账户已冻结").performClick();
        // Tapping a frozen account's row starts no activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView none = page(a, ATTENTION).findViewById(R.id.tv_null);
        // The attention tab loads on its own, so the test waits for its empty hint to appear.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("暂无关注", none.getText().toString());
        TextView noFriends = page(a, FRIENDS).findViewById(R.id.tv_null);
        // Waits on the hint's text rather than its visibility, so the check passes only once the
        // friends tab has set its own message.
        waitFor(() -> noFriends.getText().toString().equals("暂无密友"));
        assertEquals(View.VISIBLE, noFriends.getVisibility());
    }
}
