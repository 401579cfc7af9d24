/*
 * Drives the caller's side of a call from the chat, the home video list and a user's detail page.
 * The app signs in as one user and a Peer acts as the callee; each test presses a call button and
 * checks what follows. These checks cover the invitation's content, the ringing and connected
 * screens, hang-up, refusal and cancel with their chat summaries, and the server's call-state
 * check. Other tests stop before any invitation: too few coins, no bound phone, an offline callee,
 * or a call the server already knows. Each of these ends in a dialog, a toast or another activity,
 * with the Peer's events left empty.
 */
package com.galnobex.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.CallNoteDialog;
import com.galnobex.app.dialog.ConfirmDialog;
import com.galnobex.app.dialog.FreeTelTicketDialog;
import com.galnobex.app.dialog.HintDialog;
import com.galnobex.app.dialog.PayDialog;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.ui.home.fragment.HomeVideoFragment;
import com.galnobex.app.ui.login.BindPhoneActivity;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.galnobex.app.ui.video.VideoCallActivity;
import com.galnobex.app.ui.voice.SoundCallActivity;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.view.ChatInput;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The app's user places voice and video calls; the callee is another user's device (Peer). */
public class PlaceCallTest extends CallTestSupport {

    /**
     * Returns only after the input panel's chat bean and the activity's conversation bean have
     * loaded, so the call buttons act on loaded data.
     */
    private ChatActivity chatWith(String imAccount) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("im_account", imAccount)).setup().get();
        ChatInput input = chat.findViewById(R.id.input_panel);
        waitFor(() -> input.getChatBean() != null && ReflectionHelpers.getField(chat, "mConversationBean") != null);
        return chat;
    }

    /**
     * The Peer's IM account is "u" plus its uid, so uid 10 opens a chat with "u10"; the call
     * screen is built only once the invitation has reached the Peer.
     */
    private SoundCallActivity voiceCallRinging(Peer b) {
        chatWith("u" + b.uid).findViewById(R.id.btn_call_voice).performClick();
        waitFor(() -> b.has("received"));
        return open(SoundCallActivity.class);
    }

    /**
     * Robolectric's latest dialog is the one created most recently, so instanceof checks tell
     * which dialog the app opened last.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String hint(Dialog d) {
        return ((TextView) d.findViewById(R.id.tv_hint)).getText().toString();
    }

    @Test
    public void aCallsB_bAnswers_clockRuns_aHangsUp() throws Exception {
        signIn("13800000020");
        Peer b = new Peer("u10", 10);
        SoundCallActivity screen = voiceCallRinging(b);
        // The invitation content must carry the caller's user id 20 and the voice call type.
        JSONObject content = new JSONObject(b.remote.getContent());
        assertEquals(20, content.getInt("chat_user_id"));
        assertEquals(CallConstants.soundCallType, content.getInt("call_type"));
        // The tests expect state 0 while ringing, 1 after the callee accepts and -1 after the end.
        assertEquals(0, proxy.getCallState());
        assertEquals("正在等待对方接听...", text(screen, R.id.tv_status));

        b.accept();
        waitFor(() -> proxy.getCallState() == 1);
        b.join(proxy.getChannelId());
        // Waiting for "00:01" shows the clock runs once both sides are in the channel.
        waitFor(() -> b.has("joined 20") && "00:01".equals(text(screen, R.id.tv_time)));
        assertEquals("通话中", text(screen, R.id.tv_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_controls).getVisibility());

        screen.findViewById(R.id.tv_hang_up).performClick();
        waitFor(() -> b.has("offline 20"));
        assertEquals(-1, proxy.getCallState());
        assertTrue(screen.isFinishing());
        // the end endpoint answers the minutes and the caller leaves the summary in the chat
        waitFor(() -> summaries("u20", "u10").contains("[常规通话]   1分钟"));
        // The server frees the call, so its call-state check stops reporting busy.
        waitFor(() -> !callStatusBusy());
    }

    @Test
    public void calleeRefusing_endsTheCallersCall_withSummary() throws Exception {
        signIn("13800000020");
        Peer b = new Peer("u10", 10);
        SoundCallActivity screen = voiceCallRinging(b);
        // The Peer refuses directly through its call manager, as there is no Peer helper for it.
        b.rtm.getRtmCallManager().refuseRemoteInvitation(b.remote, null);
        waitFor(screen::isFinishing);
        assertEquals(-1, proxy.getCallState());
        waitFor(() -> summaries("u20", "u10").contains("对方已拒绝"));
    }

    @Test
    public void callerCancelling_reachesTheCallee_andFreesTheServerCall() throws Exception {
        signIn("13800000020");
        Peer b = new Peer("u10", 10);
        SoundCallActivity screen = voiceCallRinging(b);
        // While the call is still ringing, the server already counts it as running.
        assertTrue(callStatusBusy());
        screen.findViewById(R.id.tv_hang_up).performClick();
        waitFor(() -> b.has("canceled") && screen.isFinishing());
        assertEquals(-1, proxy.getCallState());
        waitFor(() -> summaries("u20", "u10").contains("已取消"));
        waitFor(() -> !callStatusBusy());
    }

    @Test
    public void anInvitationWhileDialing_isRefused_andTheDialGoesOn() throws Exception {
        signIn("13800000020");
        Peer b = new Peer("u10", 10);
        SoundCallActivity screen = voiceCallRinging(b);
        String channel = proxy.getChannelId();
        // A third user calls the app's user while the dial to B is still ringing.
        Peer c = new Peer("u22", 22);
        c.call("u20", 0, "22|20|1", 22, "小C");
        waitFor(() -> c.has("refused"));
        // The app refuses that call and keeps its channel id, so the ringing call to B is
        // untouched.
        assertEquals(channel, proxy.getChannelId());
        screen.findViewById(R.id.tv_hang_up).performClick();
        waitFor(() -> b.has("canceled"));
        waitFor(() -> !callStatusBusy());
    }

    @Test
    public void tooFewCoins_showsThePayDialog_andSendsNoInvitation() throws Exception {
        signIn("13800000022");
        Peer b = new Peer("u10", 10);
        chatWith("u10").findViewById(R.id.btn_call_voice).performClick();
        // With too few coins, a confirm dialog with the top-up hint shows instead of an
        // invitation.
        waitFor(() -> dialog() instanceof ConfirmDialog && dialog().isShowing());
        assertEquals("余额不足，请先充值", hint(dialog()));
        dialog().findViewById(R.id.tv_ok).performClick();
        // Drains the looper so the dialog opened by the click exists before it is checked.
        idle();
        assertTrue(dialog() instanceof PayDialog);
        // No event at all reached B, so no invitation was sent.
        assertTrue(b.events.isEmpty());
        assertEquals(-1, proxy.getCallState());
    }

    @Test
    public void noPhoneBound_offersBinding_andTheBoundPhoneCalls() throws Exception {
        LoginBean[] bean = new LoginBean[1];
        // Logs in through the social-login endpoint with an openid rather than a phone, so the
        // account has no phone bound. The token and user info are then stored by hand, since the
        // signIn helper is not used.
        OkGo.<LzyResponse<LoginBean>>post(com.galnobex.app.base.config.ApiUrls.SOCIAL_LOGIN)
                .params("provider", "weixin").params("openid", "wx-openid-21")
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        bean[0] = response.body().data;
                    }
                });
        waitFor(() -> bean[0] != null);
        Shareds.getInstance().setToken(bean[0].getToken());
        Shareds.getInstance().setMyInfo(bean[0].getUser_info());
        ChatActivity chat = chatWith("u10");
        chat.findViewById(R.id.btn_call_voice).performClick();
        waitFor(() -> dialog() instanceof ConfirmDialog && dialog().isShowing());
        assertEquals("去绑定", ((TextView) dialog().findViewById(R.id.tv_ok)).getText().toString());
        dialog().findViewById(R.id.tv_ok).performClick();
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.ed_phone)).setText("13800000099");
        bind.findViewById(R.id.tv_get_code).performClick();
        // The server keeps the SMS code it issued; the test reads it back and types it in.
        waitFor(() -> server.smsCode("13800000099") != null);
        ((EditText) bind.findViewById(R.id.ed_code)).setText(server.smsCode("13800000099"));
        bind.findViewById(R.id.tv_sub).performClick();
        // Binding is done once BindPhoneActivity finishes; the same chat screen is reused for the
        // next click.
        waitFor(bind::isFinishing);
        // the server now authorises the call and keeps it
        chat.findViewById(R.id.btn_call_voice).performClick();
        // Success is the server holding a call for this user, checked with callStatusBusy because
        // no Peer exists in this test.
        waitFor(this::callStatusBusy);
    }

    @Test
    public void offlineCallee_showsTheServerHint() throws Exception {
        signIn("13800000020");
        // No Peer logs in as u15 here; the app shows the server's hint in a HintDialog and never
        // enters a call.
        chatWith("u15").findViewById(R.id.btn_call_voice).performClick();
        waitFor(() -> dialog() instanceof HintDialog && dialog().isShowing());
        assertEquals("对方当前不在线", hint(dialog()));
        assertEquals(-1, proxy.getCallState());
    }

    @Test
    public void videoFromChat_withTheFreeTicket_usesTheCoupon() throws Exception {
        signIn("13800000020");
        Peer b = new Peer("u10", 10);
        chatWith("u10").findViewById(R.id.btn_call_video).performClick();
        // The free-ticket dialog is there right after the click, without waiting, and confirming
        // it sends an invitation with isUserCoupon true.
        assertTrue(dialog() instanceof FreeTelTicketDialog);
        dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> b.has("received"));
        JSONObject content = new JSONObject(b.remote.getContent());
        assertEquals(CallConstants.videoCallType, content.getInt("call_type"));
        assertTrue(content.getBoolean("isUserCoupon"));
        VideoCallActivity screen = open(VideoCallActivity.class);
        assertEquals("本次通话使用福利时长", text(screen, R.id.tv_price));
        // The test expects a coupon call's channel id to end in "|1".
        assertTrue(b.remote.getChannelId().endsWith("|1"));
    }

    @Test
    public void homeVideoList_callButton_choosesPaidCall() throws Exception {
        // Uses login rather than signIn because MainActivity connects IM and signalling itself;
        // the wait below checks that it did so for u20.
        login("13800000020");
        Peer b = new Peer("u10", 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> io.agora.rtm.RtmStandIn.isLoggedIn("u20"));
        // The filter expects a HomeVideoFragment after showing tab 2; get() throws if none was
        // added.
        main.showTab(2);
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeVideoFragment).findFirst().get();
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // Waits until the first row is bound, since findViewHolderForAdapterPosition returns null
        // before layout.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_coming_call).performClick();
        waitFor(() -> dialog() instanceof CallNoteDialog);
        // Cancel on the call-note dialog still places the call; the invitation then carries
        // isUserCoupon false, and the screen shows the per-minute price.
        dialog().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> b.has("received"));
        assertFalse(new JSONObject(b.remote.getContent()).getBoolean("isUserCoupon"));
        VideoCallActivity screen = open(VideoCallActivity.class);
        assertEquals("60金币/分钟", text(screen, R.id.tv_price));
    }

    @Test
    public void userDetail_videoCall_isRefusedWhileTheServerKnowsACall() throws Exception {
        String token = signIn("13800000020");
        // the server already has a call of this user (placed on another device)
        post(token, com.galnobex.app.base.config.ApiUrls.VOICE_CALL, "host_user_id", "11");
        Peer b = new Peer("u10", 10);
        UserDetailNewActivity detail = Robolectric.buildActivity(UserDetailNewActivity.class,
                new Intent(app, UserDetailNewActivity.class).putExtra("user_id", 10)).setup().get();
        detail.findViewById(R.id.fl_video).performClick();
        waitFor(() -> dialog() instanceof CallNoteDialog);
        dialog().findViewById(R.id.tv_ok).performClick();
        // The refusal arrives as a toast; idling afterwards lets late work run before checking
        // that B got nothing.
        waitFor(() -> "您正在通话中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertTrue(b.events.isEmpty());
    }

    @Test
    public void userDetail_videoCall_withoutCoins_offersTopUp() throws Exception {
        signIn("13800000023");
        Peer b = new Peer("u10", 10);
        UserDetailNewActivity detail = Robolectric.buildActivity(UserDetailNewActivity.class,
                new Intent(app, UserDetailNewActivity.class).putExtra("user_id", 10)).setup().get();
        detail.findViewById(R.id.fl_video).performClick();
        waitFor(() -> dialog() instanceof ConfirmDialog && dialog().isShowing());
        assertEquals("余额不足，请先充值", hint(dialog()));
        dialog().findViewById(R.id.tv_ok).performClick();
        // Here confirming starts the top-up activity, whereas on the chat path it opens a
        // PayDialog.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TopUpMoneyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(b.events.isEmpty());
    }
}
