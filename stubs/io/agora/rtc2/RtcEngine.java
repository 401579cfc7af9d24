// Stand-in for Agora RTC 4.x io.agora.rtc2.RtcEngine (the served SDK needs its native libraries): an
// in-process engine. Channels are kept by RtcStandIn: joining fires onJoinChannelSuccess on the joiner
// and onUserJoined both ways, leaving fires onLeaveChannel and onUserOffline(QUIT) on the others; events
// run on the main thread. No media flows; video views are plain SurfaceViews; frames only when pushed.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.ContentInspectConfig;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoDenoiserOptions;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public class RtcEngine {
    static final int ERR_INVALID_ARGUMENT = 2, ERR_JOIN_CHANNEL_REJECTED = 17;

    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    volatile IVideoFrameObserver videoFrameObserver;
    volatile boolean contentInspect;
    /** The channel this engine is in (null when out) and its uid there; guarded by RtcStandIn.class. */
    String channel;
    int uid;

    private RtcEngine(RtcEngineConfig config) {
        if (config.mEventHandler != null) {
            handlers.add(config.mEventHandler);
        }
    }

    /**
     * Only a missing context fails here; the app id and log settings go unread, though Agora uses
     * them to reach its service and write its log.
     */
    public static RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context");
        }
        return new RtcEngine(config);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static String getErrorDescription(int error) {
        switch (Math.abs(error)) {
            case 0:
                return "no error";
            case ERR_INVALID_ARGUMENT:
                return "invalid argument";
            case ERR_JOIN_CHANNEL_REJECTED:
                return "join channel rejected: already in a channel";
            default:
                return "error " + error;
        }
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    /** Posts action for every event handler of this engine to the main thread. */
    void fire(final Consumer<IRtcEngineEventHandler> action) {
        // Agora calls handlers on its own thread, not on the main thread as here.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IRtcEngineEventHandler h : handlers) {
                action.accept(h);
            }
        });
    }

    /**
     * Token and options go unchecked, unlike Agora, whose server checks the token.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (TextUtils.isEmpty(channelId)) {
            return -ERR_INVALID_ARGUMENT;
        }
        return RtcStandIn.join(this, channelId, uid) ? 0 : -ERR_JOIN_CHANNEL_REJECTED;
    }

    public int leaveChannel() {
        RtcStandIn.leave(this);
        return 0;
    }

    public int enableContentInspect(boolean enabled, ContentInspectConfig config) {
        if (enabled && config == null) {
            return -ERR_INVALID_ARGUMENT;
        }
        // Only a flag: unlike Agora, no frames go to moderation; results come from
        // RtcStandIn.fireContentInspectResult.
        contentInspect = enabled;
        return 0;
    }

    public int registerVideoFrameObserver(IVideoFrameObserver observer) {
        videoFrameObserver = observer;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return canvas == null ? -ERR_INVALID_ARGUMENT : 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? -ERR_INVALID_ARGUMENT : 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return config == null ? -ERR_INVALID_ARGUMENT : 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return enabled && options == null ? -ERR_INVALID_ARGUMENT : 0;
    }

    public int setVideoDenoiserOptions(boolean enabled, VideoDenoiserOptions options) {
        return enabled && options == null ? -ERR_INVALID_ARGUMENT : 0;
    }

    public int enableExtension(String provider, String extension, boolean enable) {
        return TextUtils.isEmpty(provider) || TextUtils.isEmpty(extension) ? -ERR_INVALID_ARGUMENT : 0;
    }

    /**
     * These calls change nothing and report success, where Agora applies the setting or drives the
     * camera.
     */
    public int setExternalVideoSource(boolean enabled, boolean useTexture, Constants.ExternalVideoSourceType type) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
