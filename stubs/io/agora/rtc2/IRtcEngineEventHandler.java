// Stand-in for Agora RTC 4.x io.agora.rtc2.IRtcEngineEventHandler: the events the app handles; the
// stand-in engine (RtcEngine, RtcStandIn) fires them on the main thread.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onContentInspectResult(int result) {
    }

    /** Statistics passed to onLeaveChannel; the stand-in measures nothing. */
    public static class RtcStats {
    }
}
