// Stand-in for Agora RTM 1.x io.agora.rtm.RtmCallManager: call invitations between the RtmClients of
// this JVM (see RtmStandIn); results and events are posted to the main thread. An invitation that nobody
// cancels, accepts or refuses expires 60 s after it was sent, as the signalling service's does.
package io.agora.rtm;

import android.text.TextUtils;

public class RtmCallManager {
    private final RtmClient client;
    private volatile RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(this, calleeId);
    }

    public void sendLocalInvitation(final LocalInvitation invitation, ResultCallback<Void> callback) {
        final RemoteInvitation remote;
        synchronized (RtmStandIn.class) {
            if (invitation == null || invitation.caller != this || TextUtils.isEmpty(invitation.calleeId)) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_INVALID_ARGUMENT, "invalid invitation");
                return;
            }
            if (client.userId == null) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (invitation.state != LocalInvitation.IDLE) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_ALREADY_SENT, "invitation already sent");
                return;
            }
            RtmClient callee = RtmStandIn.find(invitation.calleeId);
            if (callee == null) {
                invitation.state = LocalInvitation.FAILURE;
                remote = null;
            } else {
                invitation.state = LocalInvitation.RECEIVED_BY_REMOTE;
                remote = new RemoteInvitation(invitation, callee.getRtmCallManager(), client.userId);
                invitation.remote = remote;
            }
        }
        RtmStandIn.succeed(callback, null);
        if (remote == null) {
            RtmStandIn.post(() -> {
                RtmCallEventListener l = listener;
                if (l != null) {
                    l.onLocalInvitationFailure(invitation, RtmStandIn.LOCAL_INVITATION_ERR_PEER_OFFLINE);
                }
            });
            return;
        }
        RtmStandIn.post(() -> {
            RtmCallEventListener l = listener;
            if (l != null) {
                l.onLocalInvitationReceivedByPeer(invitation);
            }
            RtmCallEventListener peer = remote.callee.listener;
            if (peer != null) {
                peer.onRemoteInvitationReceived(remote);
            }
        });
        RtmStandIn.postDelayed(() -> expire(invitation), RtmStandIn.INVITATION_EXPIRE_MS);
    }

    /** Ends an invitation that was received but neither canceled, accepted nor refused in time. */
    private void expire(final LocalInvitation invitation) {
        final RemoteInvitation remote = invitation.remote;
        synchronized (RtmStandIn.class) {
            if (invitation.state != LocalInvitation.RECEIVED_BY_REMOTE || remote.state != RemoteInvitation.RECEIVED) {
                return;
            }
            invitation.state = LocalInvitation.FAILURE;
            remote.state = RemoteInvitation.FAILURE;
        }
        RtmCallEventListener l = listener;
        if (l != null) {
            l.onLocalInvitationFailure(invitation, RtmStandIn.LOCAL_INVITATION_ERR_INVITATION_EXPIRE);
        }
        RtmCallEventListener peer = remote.callee.listener;
        if (peer != null) {
            peer.onRemoteInvitationFailure(remote, RtmStandIn.REMOTE_INVITATION_ERR_INVITATION_EXPIRE);
        }
    }

    public void cancelLocalInvitation(final LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmStandIn.class) {
            if (invitation == null || invitation.caller != this) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_INVALID_ARGUMENT, "invalid invitation");
                return;
            }
            if (client.userId == null) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (invitation.state == LocalInvitation.IDLE) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_NOT_STARTED, "invitation not sent");
                return;
            }
            if (invitation.state != LocalInvitation.RECEIVED_BY_REMOTE) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_ALREADY_END, "invitation already ended");
                return;
            }
            invitation.state = LocalInvitation.CANCELED;
            invitation.remote.state = RemoteInvitation.CANCELED;
        }
        RtmStandIn.succeed(callback, null);
        final RemoteInvitation remote = invitation.remote;
        RtmStandIn.post(() -> {
            RtmCallEventListener l = listener;
            if (l != null) {
                l.onLocalInvitationCanceled(invitation);
            }
            RtmCallEventListener peer = remote.callee.listener;
            if (peer != null) {
                peer.onRemoteInvitationCanceled(remote);
            }
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, true, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, false, callback);
    }

    private void answer(final RemoteInvitation remote, final boolean accept, ResultCallback<Void> callback) {
        synchronized (RtmStandIn.class) {
            if (remote == null || remote.callee != this) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_INVALID_ARGUMENT, "invalid invitation");
                return;
            }
            if (client.userId == null) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (remote.state == RemoteInvitation.ACCEPTED) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_ALREADY_ACCEPT, "invitation already accepted");
                return;
            }
            if (remote.state != RemoteInvitation.RECEIVED) {
                RtmStandIn.fail(callback, RtmStandIn.ERR_ALREADY_END, "invitation already ended");
                return;
            }
            remote.state = accept ? RemoteInvitation.ACCEPTED : RemoteInvitation.REFUSED;
            remote.local.state = accept ? LocalInvitation.ACCEPTED_BY_REMOTE : LocalInvitation.REFUSED_BY_REMOTE;
        }
        RtmStandIn.succeed(callback, null);
        RtmStandIn.post(() -> {
            RtmCallEventListener l = listener;
            if (l != null) {
                if (accept) {
                    l.onRemoteInvitationAccepted(remote);
                } else {
                    l.onRemoteInvitationRefused(remote);
                }
            }
            // remote.response is always empty, so the caller always gets an empty response,
            // whereas the SDK passes on what the callee set with setResponse.
            RtmCallEventListener caller = remote.local.caller.listener;
            if (caller != null) {
                if (accept) {
                    caller.onLocalInvitationAccepted(remote.local, remote.response);
                } else {
                    caller.onLocalInvitationRefused(remote.local, remote.response);
                }
            }
        });
    }
}
