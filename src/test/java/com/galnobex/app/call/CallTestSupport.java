/*
 * Base for call tests in which the app is driven through its singleton AgoraCallProxy, while each
 * Peer logs its own RTM client in and creates its own RtcEngine. Before each test the SDKs are
 * initialised, microphone and camera permissions are granted, and the proxy's call data, listeners
 * and float-box flag are cleared. After each test its data is reset again and it logs out. The
 * helpers sign the app in, open the activity it started last, read texts and chat history, and
 * post to the API server as another user. Peer records what reaches it as strings in events, which
 * tests wait on.
 */
package com.galnobex.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.callback2.CallActionCallback;
import com.galnobex.app.utils.UserUtilKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmStandIn;
import io.rong.imlib.model.Message;
import io.rong.imlib.stub.ImCloud;

/** Two users in one JVM: the app (AgoraCallProxy) is one, a Peer (its own RTM client and RTC engine) the other. */
abstract class CallTestSupport extends AppTestBase {

    /**
     * Set in boot and used by Peer to create its clients, so a Peer can only be built after boot
     * has run.
     */
    protected Application app;
    /**
     * The proxy is shared by every test, which is why boot and endCalls both reset it: one test's
     * call must not leak into the next.
     */
    protected final AgoraCallProxy proxy = AgoraCallProxy.getInstance();

    @Before
    public void boot() {
        app = RuntimeEnvironment.getApplication();
        MyApplication.getInstance().initSDK();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Cleared before anything can call, so state left by an earlier failed test does not start
        // this one mid-call.
        proxy.resetData();
        proxy.setRtmCallListener(null);
        proxy.setIRtcListener(null);
        proxy.setShowFloatBox(false);
    }

    @After
    public void endCalls() {
        proxy.resetData();
        proxy.logout();
    }

    /** The server's answer to the app's call-state check (true while a call of the logged-in user runs). */
    protected boolean callStatusBusy() {
        // A one-element array lets the lambda store the answer; it stays null until the callback
        // fires, which is what the wait checks.
        Boolean[] busy = new Boolean[1];
        proxy.checkCallState(state -> busy[0] = state);
        waitFor(() -> busy[0] != null);
        // The unboxing cannot meet null here, because the wait returns only after the callback has
        // set the value.
        return busy[0];
    }

    /** Logs the app in as the user of phone, connects IM and signalling as MainActivity does; returns the token. */
    protected String signIn(String phone) {
        String token = login(phone).getToken();
        // Set only on IM success; onError leaves it false, so a failed IM login keeps the wait
        // below from passing.
        boolean[] connected = new boolean[1];
        UserUtilKt.loginIM(new CallActionCallback() {
            @Override
            public void onSuccess() {
                // Signalling logs in with the stored IM account only after IM has connected.
                proxy.login(com.galnobex.app.utils.Shareds.getInstance().getImAccount());
                connected[0] = true;
            }

            @Override
            public void onError() {
            }
        });
        // Waiting for both the flag and the RTM login means the app can receive invitations before
        // the test goes on.
        waitFor(() -> connected[0] && RtmStandIn.isLoggedIn(com.galnobex.app.utils.Shareds.getInstance().getImAccount()));
        return token;
    }

    /** Builds the activity the app started last (it must be of class cls). */
    protected <T extends Activity> T open(Class<T> cls) {
        // Robolectric records started activities without creating them; this removes the next
        // recorded start, so each call consumes one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built with the very intent the app sent, so the extras the app added reach the activity.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages (call summaries among them) the app's user has in the conversation with peer. */
    protected static String summaries(String me, String peer) {
        StringBuilder sb = new StringBuilder();
        // Appends the encoded content of each returned message as UTF-8 text, so tests look for
        // summary text as a substring of the raw encoding.
        for (Message m : ImCloud.history(me, peer, 0, 50)) {
            sb.append(new String(m.getContent().encode(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /** A request of another user's app straight to the API server (only its effect on the server matters). */
    protected static void post(String token, String url, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        StringBuilder form = new StringBuilder();
        // kv holds names and values in turn; an odd count throws ArrayIndexOutOfBoundsException at
        // the last name. Only values are URL-encoded, so post(t, url, "host_user_id", "11") sends
        // host_user_id=11.
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test; the body is then read in full to complete the
        // exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().readAllBytes();
    }

    /** The other user's device: its own signalling client and media engine, recording what reaches them. */
    protected class Peer implements RtmCallEventListener {
        /**
         * A thread-safe list, so SDK callbacks can add entries while the test thread reads them
         * through has().
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        final RtmClient rtm;
        final RtcEngine rtc;
        final int uid;
        /**
         * Set by onRemoteInvitationReceived; accept() passes it on, so call accept only after
         * "received" has been recorded.
         */
        RemoteInvitation remote;
        /**
         * Set by call().
         */
        LocalInvitation local;

        Peer(String imAccount, int uid) throws Exception {
            this.uid = uid;
            rtm = RtmClient.createInstance(app, com.galnobex.app.base.api.ApiUrls.agoraAppId, null);
            rtm.getRtmCallManager().setEventListener(this);
            rtm.login(null, imAccount, null);
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = app;
            // Only other users' joins and departures are recorded, as "joined <uid>" or "offline
            // <uid>"; for example "joined 20" appears once the app's user 20 is in the channel.
            config.mEventHandler = new IRtcEngineEventHandler() {
                @Override
                public void onUserJoined(int uid, int elapsed) {
                    events.add("joined " + uid);
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    events.add("offline " + uid);
                }
            };
            rtc = RtcEngine.create(config);
            // The constructor blocks until signalling login is done, so a new Peer can receive
            // invitations at once.
            waitFor(() -> RtmStandIn.isLoggedIn(imAccount));
        }

        boolean has(String event) {
            return events.contains(event);
        }

        /** Invites the app's user as the app itself would (content keys of CallConstants). */
        void call(String toImAccount, int callType, String channel, int fromUserId, String nick) throws Exception {
            local = rtm.getRtmCallManager().createLocalInvitation(toImAccount);
            local.setChannelId(channel);
            // The caller's identity and call terms go in as JSON; im_account is "u" plus
            // fromUserId, so 22 gives "u22".
            local.setContent(new JSONObject().put("im_account", "u" + fromUserId).put("nick_name", nick)
                    .put("avatar", "").put("chat_user_id", fromUserId).put("call_type", callType).put("call_from", 0)
                    .put("call_support_face", false).put("check_break", 1).put("isUserCoupon", false)
                    .put("minute_coin", 60).toString());
            rtm.getRtmCallManager().sendLocalInvitation(local, null);
        }

        void accept() {
            rtm.getRtmCallManager().acceptRemoteInvitation(remote, null);
        }

        void join(String channel) {
            // Joins with the Peer's own uid; the app sees this uid as its remote user.
            rtc.joinChannel(null, channel, uid, new io.agora.rtc2.ChannelMediaOptions());
        }

        @Override
        public void onRemoteInvitationReceived(RemoteInvitation invitation) {
            remote = invitation;
            events.add("received");
        }

        @Override
        public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
            events.add("canceled");
        }

        @Override
        public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
            events.add("accepted");
        }

        @Override
        public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
            events.add("refused");
        }

        @Override
        public void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {
        }

        @Override
        public void onLocalInvitationCanceled(LocalInvitation invitation) {
        }

        @Override
        public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
        }

        @Override
        public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
        }

        @Override
        public void onRemoteInvitationRefused(RemoteInvitation invitation) {
        }

        @Override
        public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
            // Failures keep their code in the text, as "failed " followed by the number.
            events.add("failed " + errorCode);
        }
    }
}
