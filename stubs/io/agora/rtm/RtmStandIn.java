// Stand-in machinery for Agora RTM 1.x (io.agora.rtm): the registry of logged-in RtmClients of this JVM
// that replaces the cloud signalling service, main-thread dispatch, the error codes, and test hooks.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class RtmStandIn {
    /** "Not logged in", the code every RTM call answers when its client is logged out (the app checks 102). */
    static final int ERR_NOT_LOGGED_IN = 102;
    static final int ERR_INVALID_ARGUMENT = 1;
    /** Invitation API: not sent yet, already ended, already accepted, already sent. */
    static final int ERR_NOT_STARTED = 2, ERR_ALREADY_END = 3, ERR_ALREADY_ACCEPT = 4, ERR_ALREADY_SENT = 5;
    static final int LOGIN_ERR_INVALID_ARGUMENT = 3, LOGIN_ERR_ALREADY_LOGIN = 8;
    /** onLocalInvitationFailure code: the callee is not logged in anywhere. */
    static final int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
    /** Failure codes of an invitation that nobody cancels, accepts or refuses within INVITATION_EXPIRE_MS. */
    static final int LOCAL_INVITATION_ERR_INVITATION_EXPIRE = 3, REMOTE_INVITATION_ERR_INVITATION_EXPIRE = 3;
    static final long INVITATION_EXPIRE_MS = 60_000;
    /** Connection states and reasons passed to onConnectionStateChanged. */
    static final int STATE_DISCONNECTED = 1, STATE_CONNECTED = 3, STATE_ABORTED = 5;
    static final int REASON_LOGIN_SUCCESS = 2, REASON_LOGOUT = 6, REASON_REMOTE_LOGIN = 8;

    private static final Map<String, RtmClient> LOGGED_IN = new HashMap<>();

    private RtmStandIn() {
    }

    /** Test hook: true when some RtmClient of this JVM is logged in as userId. */
    public static synchronized boolean isLoggedIn(String userId) {
        return LOGGED_IN.containsKey(userId);
    }

    /** Test hook: logs every client out (no callbacks), so the next test starts with nobody online. */
    public static synchronized void reset() {
        for (RtmClient client : LOGGED_IN.values()) {
            client.userId = null;
        }
        LOGGED_IN.clear();
    }

    static synchronized RtmClient find(String userId) {
        return userId == null ? null : LOGGED_IN.get(userId);
    }

    /** Registers client under userId; returns the client it replaces (logged in elsewhere), or null. */
    static synchronized RtmClient register(String userId, RtmClient client) {
        RtmClient old = LOGGED_IN.put(userId, client);
        if (old != null && old != client) {
            old.userId = null;
            return old;
        }
        return null;
    }

    static synchronized void unregister(String userId, RtmClient client) {
        if (LOGGED_IN.get(userId) == client) {
            LOGGED_IN.remove(userId);
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    static <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void fail(final ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            final ErrorInfo info = new ErrorInfo(code, description);
            post(() -> callback.onFailure(info));
        }
    }
}
