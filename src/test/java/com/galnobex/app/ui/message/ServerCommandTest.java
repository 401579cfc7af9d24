/*
 * Delivers server commands from the official IM account to u20 through ImCloud and checks what
 * each produces: a dialog, an EventBus post, a MessageEvent notification, a gift status change, or
 * nothing. command delivers the JSON and idles the main looper so the handling posted to the main
 * thread has run before assertions. Work posted with a delay, such as the task-reward dialog,
 * additionally needs idleFor. Posted is registered on EventBus to collect GetUserInfoEvent and
 * ClearMsgBean posts, and MessageEvent observers collect EventBean notifications. The last test
 * swaps in a token the server rejects and checks that IM signs out and the login screen is queued.
 */
package com.galnobex.app.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.guide.ClearMsgBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.bean.message.CustomGiftMessage;
import com.galnobex.app.bean.message.CustomGiftReceiveMessage;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.RechargeTipDialog;
import com.galnobex.app.dialog.TaskRewardDialog;
import com.galnobex.app.event.GetUserInfoEvent;
import com.galnobex.app.eventbean.EventBean;
import com.galnobex.app.ui.login.LoginUserActivity;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.galnobex.app.utils.MsgHelper;
import com.galnobex.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.stub.ImCloud;

/** Server commands (RC:CmdMsg from the official account) reaching their dialogs and events. */
public class ServerCommandTest extends ChatTestBase {

    /** Collects what the commands post on EventBus. */
    public static class Posted {
        /**
         * Events in arrival order; the test unregisters before checking so later posts can't be
         * added.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * With EventBus's default thread mode each event is delivered on the thread that posted
         * it.
         */
        @Subscribe
        public void on(GetUserInfoEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(ClearMsgBean e) {
            events.add(e);
        }
    }

    private static void command(String json) {
        // The target u20 is the IM id the user 13800000020 connects as in these tests.
        ImCloud.deliverCommand(ApiUrls.OFFICIAL_IM_ACCOUNT, "u20", "server", json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rechargeTipCommandShowsItsDialog() {
        ChatActivity chat = connectAndChat("13800000020", "u10");
        // msg_type selects the command, and msg_obj fills the dialog: tip1 becomes the title,
        // while tip2 and btn_text joined by a newline form the hint.
        command("{\"msg_type\":\"msg_pop_recharge_tip\",\"msg_obj\":{\"tip1\":\"余额不足\",\"tip2\":\"每条消息10金币\",\"btn_text\":\"今日充值送券\"}}");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof RechargeTipDialog);
        // Not cancelable, so the dialog can't be dismissed by back or an outside touch.
        assertFalse(shadowOf(tip).isCancelable());
        assertEquals("余额不足", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("每条消息10金币\n今日充值送券", ((TextView) tip.findViewById(R.id.tv_hint)).getText().toString());
        // The OK button both dismisses the dialog and starts TopUpMoneyActivity.
        tip.findViewById(R.id.tv_ok).performClick();
        assertFalse(tip.isShowing());
        assertEquals(TopUpMoneyActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commandsReachTheirEventsAndBrokenOrOfflineOnesAreDropped() {
        // sent while the app is offline: handed over at connect, but never parsed as a command
        ImCloud.deliverCommand(ApiUrls.OFFICIAL_IM_ACCOUNT, "u20", "server", "{\"msg_type\":\"msg_pop_recharge_tip\",\"msg_obj\":{}}");
        connect("13800000020");
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        List<Object> observed = new ArrayList<>();
        // Observers may receive other arguments too, so only EventBean ones are counted below.
        MessageEvent.getInstance().addObserver((o, arg) -> observed.add(arg));
        shadowOf(Looper.getMainLooper()).idle();
        // The recharge command delivered while offline produced no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Three commands give only two EventBus posts, so the one without msg_type is dropped.
        command("{\"msg_obj\":{\"total_coin\":3}}");   // no msg_type
        // A coin change posts GetUserInfoEvent and notifies MessageEvent with an EventBean whose
        // msg_user_coin_change field is true; the clear-list command posts ClearMsgBean.
        command("{\"msg_type\":\"msg_user_coin_change\",\"msg_obj\":{\"total_coin\":490}}");
        command("{\"msg_type\":\"msg_clear_msg_list\",\"msg_obj\":{}}");
        EventBus.getDefault().unregister(posted);

        assertEquals(2, posted.events.size());
        assertTrue(posted.events.get(0) instanceof GetUserInfoEvent);
        assertTrue(posted.events.get(1) instanceof ClearMsgBean);
        List<EventBean> beans = new ArrayList<>();
        for (Object o : observed) if (o instanceof EventBean) beans.add((EventBean) o);
        assertEquals(1, beans.size());
        assertTrue(org.robolectric.util.ReflectionHelpers.<Boolean>getField(beans.get(0), "msg_user_coin_change"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void taskRewardCommandShowsItsDialogHalfASecondLater() {
        connectAndChat("13800000020", "u10");
        command("{\"msg_type\":\"task_reward\",\"msg_obj\":{\"task_id\":\"1\",\"title\":\"每日聊天\",\"content\":\"奖励20金币\"}}");
        // Straight after delivery no dialog exists; advancing the looper clock 500 ms runs the
        // delayed post that shows it.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskRewardDialog);
    }

    @Test
    public void giftCommandsReachTheOpenChat() {
        ChatActivity chat = connectAndChat("13800000020", "u10");
        // The two custom gift types land in the adapter's data in arrival order, at index 0 and 1.
        ImCloud.deliver("u10", "u20", "app:CustomGiftBean",
                "{\"ext_info\":{\"gift_name\":\"玫瑰\",\"gift_image\":\"\",\"gift_status_text\":\"待领取\"}}", null);
        ImCloud.deliver("u10", "u20", "app:CustomGiftReceiveBean",
                "{\"ext_info\":{\"gift_name\":\"爱心\",\"gift_image\":\"\",\"gift_status_text\":\"待领取\"}}", null);
        waitFor(() -> adapter(chat).getDataSize() == 2);
        CustomGiftMessage gift = (CustomGiftMessage) adapter(chat).getDatas().get(0);
        CustomGiftReceiveMessage received = (CustomGiftReceiveMessage) adapter(chat).getDatas().get(1);
        assertEquals("玫瑰", gift.getmMyCustomBean().getExt_info().getGift_name());

        // Auto-receive changes the status text of the sent gift, and auto-expire that of the
        // receive-type gift, in place on the already loaded message objects.
        command("{\"msg_type\":\"msg_auto_receive_gift\",\"msg_obj\":{}}");
        assertEquals("已领取", gift.getmMyCustomBean().getExt_info().getGift_status_text());
        command("{\"msg_type\":\"msg_auto_expire_gift\",\"msg_obj\":{}}");
        assertEquals("已过期", received.getmMyCustomBean().getExt_info().getGift_status_text());

        // 小雨 sends a gift through the server: the man's open chat shows its banner
        login("13900000010");
        // A one-element array lets the anonymous callback set a flag the waitFor lambda can read.
        boolean[] sent = new boolean[1];
        // This request to GIFT_SEND, with to_user_id 20 and gift_id 2, is made after logging in
        // with 13900000010.
        OkGo.<LzyResponse<Object>>post(ApiUrls.GIFT_SEND).params("to_user_id", 20).params("gift_id", 2)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        sent[0] = true;
                    }
                });
        ViewGroup banners = chat.findViewById(R.id.layout_reward);
        // Waits for both the HTTP success and exactly one banner in the chat still open for u20.
        waitFor(() -> sent[0] && banners.getChildCount() == 1);
        assertEquals("小雨 送出 爱心", ((TextView) banners.getChildAt(0)).getText().toString());
    }

    @Test
    public void expiredSessionSignsTheImOut() {
        ChatActivity chat = connectAndChat("13800000020", "u12");
        // An entry is added so the test can see MsgHelper.mList emptied on sign-out.
        MsgHelper.mList.add(new com.galnobex.app.bean.message.MsgTopBean("u11"));
        Shareds.getInstance().setToken("expired-token");
        // The attention click sends a request carrying the replaced token; afterwards IM has no
        // current user, the list is empty and LoginUserActivity is queued, read with peek so the
        // queue isn't consumed.
        chat.findViewById(R.id.tv_attention).performClick();
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() == null);
        assertTrue(MsgHelper.mList.isEmpty());
        waitFor(() -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginUserActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // messages to the signed-out user wait for the next connect
        peerSends("u12", "u20", io.rong.message.TextMessage.obtain("在吗"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The message sent after sign-out never reaches the open chat's adapter.
        assertEquals(0, adapter(chat).getDataSize());
    }
}
