/*
 * Tests SkillActivity as reached from IdentityCenterActivity's skill row. Submitting without an ID
 * or without a skill only toasts, chosen skills are sent and come back selected on reopening, and
 * a youth-mode user's application brings up the limit dialog. open() follows the intent the row
 * starts and waits for the four-row list, skill() finds a row by its title, selected() reads the
 * adapter's entries marked 1, and submit() types the ID, taps submit and idles the looper.
 */
package com.galnobex.app.ui.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.bean.home.UserDetailsBean;
import com.galnobex.app.dialog.HintDialog;
import com.galnobex.app.dialog.YouthModeLimitDialog;
import com.galnobex.app.ui.identity.IdentityCenterActivity;
import com.galnobex.app.ui.me.adapter.SkillAdapter;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SkillActivityTest extends AppTestBase {

    @Before
    public void boot() {
        MyApplication.getInstance().initSDK();
    }

    /** The skill screen, opened from the identity centre's row, once SKILL_LIST has answered. */
    private static SkillActivity open() {
        IdentityCenterActivity center = Robolectric.buildActivity(IdentityCenterActivity.class).setup().get();
        center.findViewById(R.id.tv_skill).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(SkillActivity.class.getName(), next.getComponent().getClassName());
        SkillActivity a = Robolectric.buildActivity(SkillActivity.class, next).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The list is filled from an asynchronous answer; all four rows must be present before
        // skill() can find them by title.
        waitFor(() -> list.getChildCount() == 4);
        return a;
    }

    /**
     * Scans only the rows currently laid out, matching the title text exactly.
     */
    private static View skill(SkillActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_skill_title)).getText().toString())) {
                return row;
            }
        }
        // A missing title fails with the title as the message instead of returning null.
        throw new AssertionError(name);
    }

    private static List<String> selected(SkillActivity a) {
        List<String> names = new ArrayList<>();
        // Reads selection from the adapter's data rather than from the row views; a skill counts
        // as chosen when its flag is 1, and names keep the adapter's order.
        for (UserDetailsBean.SkillsEntity s : ((SkillAdapter) a.<RecyclerView>findViewById(R.id.rv_list).getAdapter()).getDatas()) {
            if (s.getSelected() == 1) {
                names.add(s.getSkill());
            }
        }
        return names;
    }

    private static void submit(SkillActivity a, String wechat) {
        a.<EditText>findViewById(R.id.edt_weixin).setText(wechat);
        a.findViewById(R.id.tv_sub).performClick();
        // Idling without advancing time runs the work the click posted; answers that arrive later
        // still need waitFor in the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submittingWithoutWechatOrSkillOnlyToasts() {
        login("13900000011");
        SkillActivity a = open();
        Dialog before = ShadowDialog.getLatestDialog();
        // Two spaces get the same toast as an empty ID, so a blank ID is checked before the skill
        // choice.
        submit(a, "  ");
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        submit(a, "wx_qingtian");
        assertEquals("请选择技能", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the same before and after both submissions, so neither one opened a
        // dialog.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void chosenSkillsAreSentAndShownSelectedNextTime() {
        login("13900000011");
        SkillActivity a = open();
        skill(a, "唱歌").performClick();
        skill(a, "游戏").performClick();
        skill(a, "聊天").performClick();
        // After four taps only "唱歌" and "游戏" stay selected, which is exactly the list read back
        // after reopening.
        skill(a, "聊天").performClick();   // a second tap takes it back
        submit(a, "wx_qingtian");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        done.findViewById(R.id.tv_ok).performClick();
        assertTrue(a.isFinishing());

        // open() builds a new identity centre and skill screen, so the selected flags come from a
        // fresh fetch, not from this screen's adapter.
        assertEquals(List.of("唱歌", "游戏"), selected(open()));
    }

    /** A 500001 answer, from whichever request, shows the youth-mode limit dialog (here: a user in youth mode applies). */
    @Test
    public void youthModeAnswerShowsTheLimitDialog() {
        login("13900000017");
        SkillActivity a = open();
        skill(a, "聊天").performClick();
        submit(a, "wx_tangtang");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof YouthModeLimitDialog);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        // The limit dialog leaves the skill screen open, and tapping tv_sure only closes the
        // dialog.
        assertFalse(a.isFinishing());
        limit.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(limit.isShowing());
    }
}
