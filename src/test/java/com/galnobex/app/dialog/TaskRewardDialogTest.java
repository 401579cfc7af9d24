package com.galnobex.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.ui.me.MeTestBase;
import com.galnobex.app.ui.message.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.stub.ImCloud;
import io.rong.message.TextMessage;

/** Task rewards: a host's reply completes a task, the server's "task_reward" command, the claim, the coins dialog. */
public class TaskRewardDialogTest extends MeTestBase {

    private void pushTaskDone(String msgObj) {
        ImCloud.deliverCommand("u1", "u10", "task_reward", "{\"msg_type\":\"task_reward\",\"msg_obj\":" + msgObj + "}");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** She replies to 阿杰 in the chat; waits until he has the reply and the app's 500 ms delay of the dialog passed. */
    private void reply(ChatActivity chat, int messagesHeHas) {
        ((EditText) chat.findViewById(R.id.input)).setText("在的");
        click(chat.findViewById(R.id.btn_send));
        waitFor(() -> ImCloud.history("u20", "u10", -1, 10).size() == messagesHeHas);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aHostsReplyEarnsTheTasksCoinsOnce() {
        MyApplication.getInstance().initSDK();
        openMeTab("13900000010");   // 小雨, a host with 300 coins
        waitFor(() -> "u10".equals(RongIMClient.getInstance().getCurrentUserId()));
        ImCloud.send("u20", Message.obtain("u10", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), null);
        ChatActivity chat = open(ChatActivity.class, new Intent(main, ChatActivity.class).putExtra("im_account", "u20"));
        waitFor(() -> ((TextView) chat.findViewById(R.id.tv_username)).getText().length() > 0);
        reply(chat, 2);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof TaskRewardDialog);
        assertEquals("回复一条消息", text(done, R.id.tv_title));
        assertEquals("回复及时奖励", text(done, R.id.tv_content));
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
        assertEquals("5", text(coins, R.id.tv_coin));
        coins.findViewById(R.id.tv_confirm).performClick();
        assertFalse(coins.isShowing());
        assertEquals(305, serverCoins());

        // a claimed task is not pushed again
        reply(chat, 3);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TaskRewardDialog).count());

        // the same task pushed again anyway: the server refuses, the dialog stays for another try, no coins
        pushTaskDone("{\"task_id\":\"t2\",\"title\":\"回复一条消息\",\"coin\":\"5\"}");
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof TaskRewardDialog && again != done);
        again.findViewById(R.id.svg_open).performClick();
        waitFor(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        assertEquals(305, serverCoins());
        again.findViewById(R.id.iv_close).performClick();
        assertFalse(again.isShowing());

        // a command without a task id shows nothing
        pushTaskDone("{\"title\":\"x\",\"coin\":\"5\"}");
        assertEquals(again, ShadowDialog.getLatestDialog());
    }
}
