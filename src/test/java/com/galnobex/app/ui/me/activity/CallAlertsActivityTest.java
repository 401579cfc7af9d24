package com.galnobex.app.ui.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.Switch;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.ui.main.MainActivity;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmStandIn;

public class CallAlertsActivityTest extends AppTestBase {

    private static Switch sw(CallAlertsActivity a, int id) {
        return a.findViewById(id);
    }

    /** The switches keep their state in MMKV, and an incoming call rings and vibrates as they say. */
    @Test
    public void switchesPersistAndDecideHowAnIncomingCallAlerts() throws Exception {
        MMKV.defaultMMKV().encode("soundChk", true);
        MMKV.defaultMMKV().encode("shakeChk", true);
        CallAlertsActivity a = Robolectric.buildActivity(CallAlertsActivity.class).setup().get();
        assertTrue(sw(a, R.id.sound_chk).isChecked());
        sw(a, R.id.sound_chk).setChecked(false);

        CallAlertsActivity again = Robolectric.buildActivity(CallAlertsActivity.class).setup().get();
        assertFalse(sw(again, R.id.sound_chk).isChecked());
        assertTrue(sw(again, R.id.shake_chk).isChecked());

        // user 10 calls user 20, who is signed in on the main screen
        MyApplication.getInstance().initSDK();
        login("13800000020");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> RtmStandIn.isLoggedIn("u20"));
        RtmClient peer = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", null);
        peer.login(null, "u10", null);
        LocalInvitation invitation = peer.getRtmCallManager().createLocalInvitation("u20");
        invitation.setChannelId("call-10-20");
        invitation.setContent(new JSONObject().put("im_account", "u10").put("nick_name", "小雨")
                .put("chat_user_id", 10).put("call_type", 0).toString());
        peer.getRtmCallManager().sendLocalInvitation(invitation, null);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(2) != null);
        Notification ring = shadowOf(nm).getNotification(2);
        NotificationChannel channel = nm.getNotificationChannel(ring.getChannelId());
        assertNull(channel.getSound());
        assertTrue(channel.shouldVibrate());
        assertEquals(Notification.DEFAULT_VIBRATE, ring.defaults);
        AgoraCallProxy.getInstance().resetData();
    }
}
