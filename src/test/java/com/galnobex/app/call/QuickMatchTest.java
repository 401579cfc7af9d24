/*
 * Drives quick match from the home page as user 20, with three simulated hosts (10, 11, 12) that
 * can each receive an invitation. The first test refuses the first host to ring and checks that
 * the app invites a different one. That host then accepts, and the test checks that the voice call
 * screen opens, user 20 is in the RTC channel and the status changes once the host joins. The
 * second test moves matching into a floating bubble, pushes a server command to switch host, then
 * lets more than three minutes pass so the unanswered ring expires and the bubble and call state
 * reset. startMatching must run first, because it fills hosts, which ringing reads.
 */
package com.galnobex.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.ui.fastMatch.FastFloatBoxView;
import com.galnobex.app.ui.fastMatch.FastMatchActivity;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.ui.voice.SoundCallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.agora.rtc2.RtcStandIn;
import io.rong.imlib.stub.ImCloud;

/** Quick match (user 20) calls the server's next candidate until one answers; hosts 10, 11, 12 are online. */
public class QuickMatchTest extends CallTestSupport {

    private List<Peer> hosts;

    private FastMatchActivity startMatching() throws Exception {
        signIn("13800000020");
        hosts = Arrays.asList(new Peer("u10", 10), new Peer("u11", 11), new Peer("u12", 12));
        // the home page's quick-match entry
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tv_fast_match).performClick();
        return open(FastMatchActivity.class);
    }

    private Peer ringing() {
        // A host counts as ringing when it holds an incoming invitation that it has neither seen
        // cancelled nor marked done; the first test marks the refused host done so the next call
        // returns another host.
        waitFor(() -> hosts.stream().anyMatch(h -> h.remote != null && !h.has("canceled") && !h.has("done")));
        return hosts.stream().filter(h -> h.remote != null && !h.has("canceled") && !h.has("done")).findFirst().get();
    }

    @Test
    public void aRefusalCallsTheNextCandidate_anAnswerOpensTheCall() throws Exception {
        FastMatchActivity match = startMatching();
        Peer first = ringing();
        first.events.add("done");
        first.rtm.getRtmCallManager().refuseRemoteInvitation(first.remote, null);
        Peer second = ringing();
        // Reference inequality: the app must invite a new host, not ring the refused one again.
        assertTrue(second != first);
        second.accept();
        waitFor(match::isFinishing);
        SoundCallActivity screen = open(SoundCallActivity.class);
        // The proxy must record this call's origin as modeThree.
        assertEquals(CallConstants.modeThree, proxy.getCallFrom());
        assertTrue(RtcStandIn.channelUids(proxy.getChannelId()).contains(20));
        second.join(proxy.getChannelId());
        waitFor(() -> "通话中".equals(text(screen, R.id.tv_status)));
    }

    @Test
    public void theFloatBubble_switchesHostOnCommand_andGivesUpAfterThreeMinutes() throws Exception {
        FastMatchActivity match = startMatching();
        Peer first = ringing();
        match.findViewById(R.id.tv_float).performClick();
        assertTrue(match.isFinishing());
        FastFloatBoxView bubble = FastFloatBoxView.getInstance();
        assertTrue(ReflectionHelpers.<Boolean>getField(bubble, "isShowing"));

        ImCloud.deliverCommand(ApiUrls.HELP_IM_ACCOUNT, "u20", "cmd", "{\"msg_type\":\"msg_change_host_for_new\"}");
        waitFor(() -> first.has("canceled"));
        Peer second = ringing();
        assertTrue(second != first);

        // 181 s is one second past three minutes, so the ring's timeout has passed when the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertTrue(second.has("failed 3"));   // the signalling service expired the unanswered ring
        assertFalse(ReflectionHelpers.<Boolean>getField(bubble, "isShowing"));
        assertEquals(-1, proxy.getCallState());
    }
}
