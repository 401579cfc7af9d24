/*
 * Each test reaches a connected call through connected(). The app's user signs in, a Peer for user
 * 10 is created, and a chat with u10 is opened so its voice or video button can be pressed. The
 * call screen is returned only after the Peer has accepted and joined the RTC channel. Tests then
 * press controls, move to the float box and back, fire a content-inspection result at the app's
 * engine, or deliver server commands as IM command messages. They check that the call ends, both
 * sides leave and the one-minute summary reaches the chat.
 */
package com.galnobex.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.galnobex.app.ui.video.VideoCallActivity;
import com.galnobex.app.ui.video.VideoFloatBoxView;
import com.galnobex.app.ui.voice.SoundCallActivity;
import com.galnobex.app.ui.voice.SoundFloatBoxView;
import com.galnobex.app.view.ChatInput;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.agora.rtc2.RtcStandIn;
import io.rong.imlib.stub.ImCloud;

/** Controls, float box, moderation and the server's commands during a connected call (user 20 calls host 10). */
public class InCallTest extends CallTestSupport {

    /**
     * The callee's device, set by connected() so tests can wait on its events.
     */
    private Peer b;

    /** Places the call from the chat screen (video with the free ticket) and lets the callee's device answer and join. */
    private <T extends SoundCallActivity> T connected(Class<T> screenClass) throws Exception {
        signIn("13800000020");
        b = new Peer("u10", 10);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("im_account", "u10")).setup().get();
        ChatInput input = chat.findViewById(R.id.input_panel);
        // The call buttons are pressed only after both the chat bean and the conversation bean
        // have loaded.
        waitFor(() -> input.getChatBean() != null && ReflectionHelpers.getField(chat, "mConversationBean") != null);
        if (screenClass == VideoCallActivity.class) {
            chat.findViewById(R.id.btn_call_video).performClick();
            // The video path first opens a dialog, and confirming it sends the invitation; the
            // voice path sends straight away.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        } else {
            chat.findViewById(R.id.btn_call_voice).performClick();
        }
        waitFor(() -> b.has("received"));
        // Opened only after the invitation has reached the Peer, by which time the call activity's
        // start is recorded.
        T screen = open(screenClass);
        b.accept();
        // The tests treat state 1 as connected; only then does the Peer join, using the channel id
        // the app chose.
        waitFor(() -> proxy.getCallState() == 1);
        b.join(proxy.getChannelId());
        // The Peer sees user 20 join and the app reports uid 10, so both sides are in the channel
        // before any test step.
        waitFor(() -> b.has("joined 20") && proxy.getUid() == 10);
        return screen;
    }

    private static void command(String json) throws Exception {
        // Delivered as a command from the help IM account to u20 with the JSON as content, which
        // is how these tests issue server commands.
        ImCloud.deliverCommand(ApiUrls.HELP_IM_ACCOUNT, "u20", "cmd", json);
    }

    @Test
    public void muteSpeakerAndFloatBox() throws Exception {
        SoundCallActivity screen = connected(SoundCallActivity.class);
        // Each toggle turns the proxy's flag off and changes the button's text.
        screen.findViewById(R.id.tv_mute).performClick();
        assertFalse(proxy.isOpenLocalAudio());
        assertEquals("取消静音", text(screen, R.id.tv_mute));
        screen.findViewById(R.id.tv_speaker).performClick();
        assertFalse(proxy.isOpenSpeaker());
        assertEquals("扬声器已关", text(screen, R.id.tv_speaker));

        screen.findViewById(R.id.tv_float).performClick();
        // Moving to the float box finishes the call screen but leaves the call up.
        assertTrue(screen.isFinishing() && proxy.isShowFloatBox());
        View box = ReflectionHelpers.getField(SoundFloatBoxView.getInstance(), "contentView");
        // The box's clock reads under ten seconds, which shows the running time carries over into
        // the box.
        waitFor(() -> text(box, R.id.tv_time).startsWith("00:0"));
        // Tapping the box hides it and starts the call screen again, which open() then builds.
        box.performClick();
        assertFalse(proxy.isShowFloatBox());
        SoundCallActivity back = open(SoundCallActivity.class);
        assertEquals("通话中", text(back, R.id.tv_status));
        assertEquals(1, proxy.getCallState());
    }

    /**
     * Like the inherited text helper but for any view, so the float box's contentView can be read.
     */
    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void videoCall_remoteVideo_moderationWarning_floatBox() throws Exception {
        VideoCallActivity screen = connected(VideoCallActivity.class);
        // One child in fl_remote means the remote user's video view is attached.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.fl_remote)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_switch_camera).getVisibility());
        screen.findViewById(R.id.tv_switch_camera).performClick();

        assertTrue(RtcStandIn.fireContentInspectResult(proxy.getRtcEngine(), 3));
        waitFor(() -> screen.findViewById(R.id.tv_yellow).getVisibility() == View.VISIBLE);
        assertTrue(text(screen, R.id.tv_yellow).endsWith("秒后将自动挂断"));
        assertEquals("违规警告！", ShadowToast.getTextOfLatestToast());
        // The warning shows a countdown instead of ending the call, so the state is still 1.
        assertEquals(1, proxy.getCallState());

        screen.findViewById(R.id.tv_float).performClick();
        View box = ReflectionHelpers.getField(VideoFloatBoxView.getInstance(), "contentView");
        // The remote video moves into the float box and, after the tap, back into the reopened
        // screen: one child each time.
        assertEquals(1, ((ViewGroup) box.findViewById(R.id.fl_remote)).getChildCount());
        box.performClick();
        VideoCallActivity back = open(VideoCallActivity.class);
        assertEquals(1, ((ViewGroup) back.findViewById(R.id.fl_remote)).getChildCount());
    }

    @Test
    public void msgNoCoin_endsTheCall_andBillsIt() throws Exception {
        SoundCallActivity screen = connected(SoundCallActivity.class);
        command("{\"msg_type\":\"msg_no_coin\"}");
        // Both sides have to see the end: the screen finishes and the Peer records "offline 20".
        waitFor(() -> screen.isFinishing() && b.has("offline 20"));
        assertEquals(-1, proxy.getCallState());
        assertEquals("您的账户没有余额了", ShadowToast.getTextOfLatestToast());
        // The summary is expected to show one minute even though the command comes right after
        // connecting.
        waitFor(() -> summaries("u20", "u10").contains("[常规通话]   1分钟"));
    }

    @Test
    public void msgHangupCall_endsTheCallWithTheServersTip() throws Exception {
        SoundCallActivity screen = connected(SoundCallActivity.class);
        command("{\"msg_type\":\"msg_hangup_call\",\"msg_obj\":{\"tip\":\"通话已被系统结束\"}}");
        waitFor(() -> screen.isFinishing() && b.has("offline 20"));
        assertEquals(-1, proxy.getCallState());
        assertEquals("通话已被系统结束", ShadowToast.getTextOfLatestToast());
        waitFor(() -> summaries("u20", "u10").contains("[常规通话]   1分钟"));
    }

    @Test
    public void msgHangupCalled_endsTheCallWithTheServersTip() throws Exception {
        SoundCallActivity screen = connected(SoundCallActivity.class);
        command("{\"msg_type\":\"msg_hangup_called\",\"msg_obj\":{\"tip\":\"对方已挂断\"}}");
        waitFor(() -> b.has("offline 20"));
        assertEquals(-1, proxy.getCallState());
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
        // Unlike the other two commands, the Peer's departure is awaited first, and the screen's
        // finishing only together with the summary.
        waitFor(() -> screen.isFinishing() && summaries("u20", "u10").contains("[常规通话]   1分钟"));
    }
}
