package com.galnobex.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.ui.me.MeTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.stub.ImCloud;

/** Task rewards (J30): the server's "task_reward" command, the claim, the coins dialog. */
public class TaskRewardDialogTest extends MeTestBase {

    private void pushTaskDone(String msgObj) {
        ImCloud.deliverCommand("u1", "u20", "task_reward", "{\"msg_type\":\"task_reward\",\"msg_obj\":" + msgObj + "}");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void claimAddsTheTasksCoinsOnce() {
        MyApplication.getInstance().initSDK();
        openMeTab("13800000020");
        waitFor(() -> "u20".equals(RongIMClient.getInstance().getCurrentUserId()));
        String task = "{\"task_id\":\"t1\",\"title\":\"完成首次视频通话\",\"content\":\"恭喜获得通话奖励\",\"coin\":\"20\"}";
        pushTaskDone(task);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof TaskRewardDialog);
        assertEquals("完成首次视频通话", text(done, R.id.tv_title));
        assertEquals("恭喜获得通话奖励", text(done, R.id.tv_content));
        // neither back nor an outside touch closes it
        done.onBackPressed();
        assertTrue(done.isShowing());

        // the asset is a placeholder the SVGA stand-in can't read, so the coins dialog follows the claim at
        // once; a second tap while the claim is on its way sends nothing
        done.findViewById(R.id.svg_open).performClick();
        done.findViewById(R.id.svg_open).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaskRewardReceiverDialog);
        assertFalse(done.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Dialog coins = ShadowDialog.getLatestDialog();
        assertEquals("20", text(coins, R.id.tv_coin));
        coins.findViewById(R.id.tv_confirm).performClick();
        assertFalse(coins.isShowing());
        assertEquals(520, serverCoins());

        // the same task again: the server refuses, the dialog stays for another try, no coins
        pushTaskDone(task);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof TaskRewardDialog && again != done);
        again.findViewById(R.id.svg_open).performClick();
        waitFor(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        assertEquals(520, serverCoins());
        again.findViewById(R.id.iv_close).performClick();
        assertFalse(again.isShowing());

        // a command without a task id shows nothing
        pushTaskDone("{\"title\":\"x\",\"coin\":\"5\"}");
        assertEquals(again, ShadowDialog.getLatestDialog());
    }
}
