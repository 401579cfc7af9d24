/*
 * Checks how the app, signed in as host 10, handles calls from simulated user 20. callMe first
 * authorises the call on the server with user 20's token, then sends the invitation and waits
 * until the proxy's call state is 0. Ringing and vibration are observed through Robolectric
 * shadows: every MediaPlayer the app creates is captured in players, and the vibrator shadow
 * reports vibration. The tests cover answering a voice call and the caller leaving, a video call
 * with its price and the reward dialog afterwards, refusing, the caller cancelling (seen as a
 * LeakCallEvent on the EventBus), a second invitation during a call, and both alert switches
 * turned off.
 */
package com.galnobex.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.dialog.TaskRewardDialog;
import com.galnobex.app.event.LeakCallEvent;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.ui.video.VideoCallActivity;
import com.galnobex.app.ui.voice.SoundCallActivity;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's user (host 10) is called by user 20's device. */
public class ReceiveCallTest extends CallTestSupport {

    /**
     * Collects LeakCallEvent posts; it is only filled while a test has registered this object on
     * the EventBus.
     */
    private final List<Object> leaks = new ArrayList<>();

    @Subscribe
    public void onLeak(LeakCallEvent event) {
        leaks.add(event);
    }

    /** User 20's device places a call to the app's user 10: the server authorises it, then the invitation goes out. */
    private Peer callMe(int callType) throws Exception {
        // The caller's token is taken before signIn switches the app to host 10, because the
        // authorising post must be sent as user 20.
        String callerToken = login("13800000020").getToken();
        signIn("13900000010");
        Peer a = new Peer("u20", 20);
        // callType 0 picks the voice endpoint; any other value (100 in the video test) picks the
        // video endpoint.
        post(callerToken, callType == 0 ? ApiUrls.VOICE_CALL : ApiUrls.VIDEO_CALL, "host_user_id", "10", "use_free", "0");
        // The invitation string is caller|callee|seconds, with |1 appended for video, e.g.
        // 20|10|<seconds> for voice and 20|10|<seconds>|1 for video.
        a.call("u10", callType, "20|10|" + System.currentTimeMillis() / 1000 + (callType == 0 ? "" : "|1"), 20, "阿杰");
        // Returns only once the invitation has reached the app, so the test can then open the call
        // screen the app started.
        waitFor(() -> proxy.getCallState() == 0);
        return a;
    }

    /** The players the app creates (a ringtone plays through one); the default ringtone is a 30-s sound. */
    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Registers media info for the default ringtone URI, 30,000 ms long with no preparation delay,
     * and records every player the app creates.
     */
    @Before
    public void ringtone() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(30_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The ring stream is set to full volume, so whether anything rings depends on the app's
        // own switches.
        audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
    }

    private boolean ringing() {
        // True while any captured player is playing; once the ringtone is stopped, this is false.
        return players.stream().anyMatch(MediaPlayer::isPlaying);
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void incomingVoiceCall_ringsAnswerJoinsTheChannel_callerHangingUpEndsIt() throws Exception {
        Peer a = callMe(0);
        SoundCallActivity screen = open(SoundCallActivity.class);
        assertEquals("阿杰", text(screen, R.id.tv_nick));
        assertEquals("邀请你语音通话", text(screen, R.id.tv_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_answer).getVisibility());
        // Both alerts are on by default; callAlertsOff covers the case where they are turned off.
        assertTrue(vibrating() && ringing());

        screen.findViewById(R.id.tv_answer).performClick();
        waitFor(() -> a.has("accepted") && proxy.getCallState() == 1);
        // Answering must stop both the ringtone and the vibration.
        assertFalse(vibrating() || ringing());
        a.join(proxy.getChannelId());
        // 00:01 shows that the call timer has started counting after the caller joined.
        waitFor(() -> a.has("joined 10") && "00:01".equals(text(screen, R.id.tv_time)));

        // The caller leaving the RTC channel is how the remote hangup reaches the app.
        a.rtc.leaveChannel();
        waitFor(screen::isFinishing);
        assertEquals("对方已挂断通话", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, proxy.getCallState());
        // the end request is posted asynchronously: wait for the server to close the call
        waitFor(() -> !callStatusBusy());
    }

    @Test
    public void incomingVideoCall_opensTheVideoScreenWithThePrice_answerShowsBothVideos() throws Exception {
        // callType 100 uses the video endpoint and adds |1 to the invitation string.
        Peer a = callMe(100);
        VideoCallActivity screen = open(VideoCallActivity.class);
        assertEquals("邀请你视频通话", text(screen, R.id.tv_status));
        assertEquals("60金币/分钟", text(screen, R.id.tv_price));
        screen.findViewById(R.id.tv_answer).performClick();
        waitFor(() -> a.has("accepted") && proxy.getCallState() == 1);
        // The local preview is attached to fl_local as soon as the call is answered, before the
        // caller joins.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.fl_local)).getChildCount());
        a.join(proxy.getChannelId());
        // The remote view is added only once the caller joins the channel.
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.fl_remote)).getChildCount() == 1);
        // her first video call ends: the server pushes her the task's reward, shown over the main page
        Robolectric.buildActivity(MainActivity.class).setup();
        a.rtc.leaveChannel();
        waitFor(() -> !callStatusBusy());
        // Half a second of main-looper time covers the 500 ms delay the app waits before showing a
        // task reward dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskRewardDialog);
        assertEquals("完成首次视频通话", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void refusing_tellsTheCaller_andStopsTheServerCall() throws Exception {
        Peer a = callMe(0);
        SoundCallActivity screen = open(SoundCallActivity.class);
        // Before the call is answered, tv_hang_up refuses the invitation instead of ending a call.
        screen.findViewById(R.id.tv_hang_up).performClick();
        waitFor(() -> a.has("refused") && screen.isFinishing());
        assertEquals(-1, proxy.getCallState());
        assertFalse(vibrating() || ringing());
        waitFor(() -> !callStatusBusy());
    }

    @Test
    public void callerCancelling_closesTheScreen_asAMissedCall() throws Exception {
        // The test subscribes itself to see LeakCallEvent; the finally block unregisters it
        // because the default EventBus instance is shared with later tests.
        EventBus.getDefault().register(this);
        try {
            Peer a = callMe(0);
            SoundCallActivity screen = open(SoundCallActivity.class);
            // a.local is the invitation the caller sent; it is cancelled before the host answers.
            a.rtm.getRtmCallManager().cancelLocalInvitation(a.local, null);
            waitFor(screen::isFinishing);
            // Exactly one missed-call event must be posted.
            assertEquals(1, leaks.size());
            assertEquals(-1, proxy.getCallState());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aSecondInvitationDuringACall_isRefused_andTheCallGoesOn() throws Exception {
        Peer a = callMe(0);
        open(SoundCallActivity.class).findViewById(R.id.tv_answer).performClick();
        waitFor(() -> proxy.getCallState() == 1);
        String channel = proxy.getChannelId();
        Peer c = new Peer("u22", 22);
        // A third peer invites host 10 while the first call is live.
        c.call("u10", 0, "22|10|1", 22, "小C");
        waitFor(() -> c.has("refused"));
        // The ongoing call keeps both its state and its channel.
        assertEquals(1, proxy.getCallState());
        assertEquals(channel, proxy.getChannelId());
        assertTrue(a.has("accepted"));
    }

    @Test
    public void callAlertsOff_neitherRingNorVibrate() throws Exception {
        // soundChk and shakeChk are the MMKV switches for ringing and vibration; false turns both
        // off.
        MMKV.defaultMMKV().encode("soundChk", false);
        MMKV.defaultMMKV().encode("shakeChk", false);
        callMe(0);
        SoundCallActivity screen = open(SoundCallActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_answer).getVisibility());
        assertFalse(vibrating() || ringing());
    }
}
