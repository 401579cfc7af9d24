// Stand-in for Agora RTM 1.x io.agora.rtm.RemoteInvitation: an invitation delivered to this client
// (in-process signalling, see RtmStandIn).
package io.agora.rtm;

public class RemoteInvitation {
    static final int RECEIVED = 1, REFUSED = 3, ACCEPTED = 4, CANCELED = 5, FAILURE = 6;

    final LocalInvitation local;
    final RtmCallManager callee;
    private final String callerId;
    private final String content;
    private final String channelId;
    /**
     * Always empty, and this stub has no setResponse, unlike the SDK's RemoteInvitation.
     */
    final String response = "";
    int state = RECEIVED;

    RemoteInvitation(LocalInvitation local, RtmCallManager callee, String callerId) {
        this.local = local;
        this.callee = callee;
        this.callerId = callerId;
        this.content = local.content;
        this.channelId = local.channelId;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getContent() {
        return content;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getState() {
        return state;
    }
}
