// Stand-in for Agora RTM 1.x io.agora.rtm.LocalInvitation: a call invitation made by this client
// (in-process signalling, see RtmStandIn).
package io.agora.rtm;

public class LocalInvitation {
    static final int IDLE = 0, RECEIVED_BY_REMOTE = 2, ACCEPTED_BY_REMOTE = 3,
            REFUSED_BY_REMOTE = 4, CANCELED = 5, FAILURE = 6;

    final RtmCallManager caller;
    final String calleeId;
    String content;
    String channelId;
    int state = IDLE;
    RemoteInvitation remote;

    LocalInvitation(RtmCallManager caller, String calleeId) {
        this.caller = caller;
        this.calleeId = calleeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
