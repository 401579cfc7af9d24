// Stand-in for Agora RTM 1.x io.agora.rtm.RtmClient: login/logout into the in-process registry of
// RtmStandIn (a peer is online when it is logged in on some RtmClient of this JVM); callbacks on the main thread.
package io.agora.rtm;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RtmClient {
    final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    /** The user this client is logged in as, or null. */
    volatile String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    /**
     * context and appId are ignored and nothing here throws, whereas the SDK initializes the
     * client with the App ID.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    /**
     * token is never checked, so any token logs in, whereas the SDK authenticates with it when
     * tokens are enabled.
     */
    public void login(String token, final String userId, ResultCallback<Void> callback) {
        if (TextUtils.isEmpty(userId)) {
            RtmStandIn.fail(callback, RtmStandIn.LOGIN_ERR_INVALID_ARGUMENT, "invalid user id");
            return;
        }
        final RtmClient replaced;
        synchronized (RtmStandIn.class) {
            if (this.userId != null) {
                RtmStandIn.fail(callback, RtmStandIn.LOGIN_ERR_ALREADY_LOGIN, "already logged in as " + this.userId);
                return;
            }
            this.userId = userId;
            replaced = RtmStandIn.register(userId, this);
        }
        if (replaced != null) {
            replaced.connectionChanged(RtmStandIn.STATE_ABORTED, RtmStandIn.REASON_REMOTE_LOGIN);
        }
        connectionChanged(RtmStandIn.STATE_CONNECTED, RtmStandIn.REASON_LOGIN_SUCCESS);
        RtmStandIn.succeed(callback, null);
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (RtmStandIn.class) {
            if (userId == null) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            RtmStandIn.unregister(userId, this);
            userId = null;
        }
        connectionChanged(RtmStandIn.STATE_DISCONNECTED, RtmStandIn.REASON_LOGOUT);
        RtmStandIn.succeed(callback, null);
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        if (userId == null) {
            RtmStandIn.fail(callback, RtmStandIn.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Map<String, Boolean> online = new HashMap<>();
        for (String peerId : peerIds) {
            online.put(peerId, RtmStandIn.isLoggedIn(peerId));
        }
        RtmStandIn.succeed(callback, online);
    }

    private void connectionChanged(final int state, final int reason) {
        if (listener != null) {
            RtmStandIn.post(() -> listener.onConnectionStateChanged(state, reason));
        }
    }
}
