/*
 * Exercises the moment rows on a user's detail page and reads each effect back from the server
 * through fetch. A like changes the row's count at once, and the server follows. Following,
 * unfollowing and reporting work from the row and from its more-menu. Deleting one's own moment
 * notifies MessageEvent observers and removes it on the server. A woman accosting from a moment
 * either succeeds or, when the server refuses, gets a guide dialog that depends on the refusal
 * code. Each test logs in first, because the server calls act as the logged-in user.
 */
package com.galnobex.app.ui.dynamic.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.dynamic.DynamicListBean;
import com.galnobex.app.bean.home.HomeListBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.ChatGuideAccostDialog;
import com.galnobex.app.dialog.ChatGuideRealDialog;
import com.galnobex.app.dialog.DynamicMoreDialog;
import com.galnobex.app.eventbean.EventBean;
import com.galnobex.app.ui.home.HomeTestSupport;
import com.galnobex.app.ui.home.UserDetailNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DynamicItemAdapterTest extends HomeTestSupport {

    /**
     * Returns the user's moments as the server now has them, first page only.
     */
    private static List<DynamicListBean.ListBean> serverMoments(int userId) {
        return fetch(new Answer<LzyResponse<DynamicListBean>>() {}, ApiUrls.DYNAMIC_LIST,
                "profile_user_id", userId, "page", 1).getList();
    }

    private static boolean iFollow(int userId) {
        // Checks whether userId appears in the attention list fetched for the logged-in user.
        HomeListBean mine = fetch(new Answer<LzyResponse<HomeListBean>>() {}, ApiUrls.ATTENTION_LIST);
        return mine.getList().stream().anyMatch(u -> u.getUser_id() == userId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Dialog moreMenu(View row) {
        row.findViewById(R.id.more).performClick();
        // Lets the menu dialog appear before it is read back as the latest dialog.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void likeTogglesTheCountAndTheServerKeepsIt() {
        login("13800000020");
        View row = row(moments(openDetail(10), 2), 0);          // "今天的晚霞好美", liked by me and one more
        assertEquals("2", text(row, R.id.tv_zan));
        // The tap drops the row's count from 2 to 1 before the server answers; the server then
        // shows like_num 1 and is_liked 0.
        row.findViewById(R.id.tv_zan).performClick();
        assertEquals("1", text(row, R.id.tv_zan));
        waitFor(() -> serverMoments(10).get(0).getLike_num() == 1);
        assertEquals(0, serverMoments(10).get(0).getIs_liked());
        idle();
        // The second tap restores 2 and sets is_liked back to 1.
        row.findViewById(R.id.tv_zan).performClick();
        assertEquals("2", text(row, R.id.tv_zan));
        waitFor(() -> serverMoments(10).get(0).getIs_liked() == 1);
    }

    @Test
    public void followUnfollowAndReportFromTheRowAndItsMenu() {
        login("13800000020");
        View row = row(moments(openDetail(12), 1), 0);
        row.findViewById(R.id.tv_attention).performClick();
        // The follow request completes asynchronously, so the test waits for its toast before
        // checking the label and the server.
        until(() -> "关注成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", text(row, R.id.tv_attention));
        assertTrue(iFollow(12));

        Dialog menu = moreMenu(row);
        // The delete entry is hidden on another user's moment; the deletion test shows it visible
        // on the user's own moment.
        assertEquals(View.GONE, menu.findViewById(R.id.delete).getVisibility());   // not my moment
        assertEquals("已关注", text(menu.getWindow().getDecorView(), R.id.attention));
        // The follow entry toggles: it shows the followed state here, so tapping it unfollows and
        // closes the menu.
        click(menu.findViewById(R.id.attention));
        until(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(iFollow(12));
        assertFalse(menu.isShowing());

        // A fresh menu is opened because the previous one closed after unfollowing.
        click(moreMenu(row).findViewById(R.id.report));
        idle();
        // Report opens a DynamicMoreDialog listing reasons; tapping the second reason sends the
        // report.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DynamicMoreDialog);
        View reasons = ShadowDialog.getLatestDialog().findViewById(R.id.ll_reasons);
        ((android.view.ViewGroup) reasons).getChildAt(1).performClick();
        until(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deletingMyMomentRemovesItAndTellsTheObservers() {
        login("13800000020");
        RecyclerView list = moments(openDetail(20), 2);
        List<Object> told = new ArrayList<>();
        // The observer records every argument MessageEvent sends; the delete must send an
        // EventBean first.
        MessageEvent.getInstance().addObserver((o, arg) -> told.add(arg));
        Dialog menu = moreMenu(row(list, 1));                    // "球场见"
        assertEquals(View.VISIBLE, menu.findViewById(R.id.delete).getVisibility());
        click(menu.findViewById(R.id.delete));
        until(() -> !menu.isShowing());
        assertTrue(told.get(0) instanceof EventBean);
        // After row 1 is deleted, only the other moment remains on the server.
        assertEquals(List.of("新照片审核中"),
                serverMoments(20).stream().map(DynamicListBean.ListBean::getWords).collect(Collectors.toList()));
    }

    @Test
    public void womanStartsAChatFromAMomentOrIsGuidedWhenTheServerRefuses() {
        login("13900000010");
        View row = row(moments(openDetail(20), 1), 0);          // his moment under review is not listed for her
        assertEquals("搭讪", text(row, R.id.tv_chat_accost));
        // As user 10 the accost succeeds, and the row's label switches to chat.
        row.findViewById(R.id.rl_chat_accost_root).performClick();
        until(() -> "聊天".equals(text(row, R.id.tv_chat_accost)));
        assertEquals("搭讪成功", ShadowToast.getTextOfLatestToast());

        login("13900000011");                                    // no real name yet: 400005
        View refused = row(moments(openDetail(20), 1), 0);
        idle();                                                  // clicks closer than 500 ms count once
        refused.findViewById(R.id.rl_chat_accost_root).performClick();
        // Refusal 400005 leads to the real-name guide dialog; 3000003 below leads to the accost
        // guide dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof ChatGuideRealDialog);

        login("13900000013");                                    // no portrait: 3000003
        View noPortrait = row(moments(openDetail(20), 1), 0);
        idle();
        noPortrait.findViewById(R.id.rl_chat_accost_root).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof ChatGuideAccostDialog);
    }
}
