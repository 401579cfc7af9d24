// Stand-in machinery for Agora RTC 4.x (io.agora.rtc2): the channels of this JVM (channel name -> joined
// RtcEngines) that replace the cloud media service, plus test hooks.
package io.agora.rtc2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.agora.base.VideoFrame;
import io.agora.rtc2.video.IVideoFrameObserver;

public final class RtcStandIn {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

    private RtcStandIn() {
    }

    /** Test hook: the uids in channel, in joining order (empty when nobody is in it). */
    public static synchronized List<Integer> channelUids(String channel) {
        List<Integer> uids = new ArrayList<>();
        List<RtcEngine> members = CHANNELS.get(channel);
        if (members != null) {
            for (RtcEngine e : members) {
                uids.add(e.uid);
            }
        }
        return uids;
    }

    /** Test hook: empties every channel (no callbacks), so the next test starts with no one joined. */
    public static synchronized void reset() {
        for (List<RtcEngine> members : CHANNELS.values()) {
            for (RtcEngine e : members) {
                e.channel = null;
            }
        }
        CHANNELS.clear();
    }

    /**
     * Test hook: the moderation service's verdict for engine's video. When engine has content inspection
     * on, fires onContentInspectResult(result) on its handlers (main thread) and returns true; else false.
     */
    public static boolean fireContentInspectResult(RtcEngine engine, final int result) {
        if (!engine.contentInspect) {
            return false;
        }
        engine.fire(h -> h.onContentInspectResult(result));
        return true;
    }

    /**
     * Test hook: hands frame to engine's video frame observer as a captured frame, on the calling thread,
     * and returns the observer's answer (false when none is registered).
     */
    public static boolean pushCaptureVideoFrame(RtcEngine engine, VideoFrame frame) {
        IVideoFrameObserver observer = engine.videoFrameObserver;
        return observer != null && observer.onCaptureVideoFrame(0, frame);
    }

    /** Puts engine in channel as uid (0: a free uid is given); false when engine is already in a channel. */
    static boolean join(final RtcEngine engine, final String channel, int uid) {
        final List<RtcEngine> others;
        final List<Integer> otherUids;
        synchronized (RtcStandIn.class) {
            if (engine.channel != null) {
                return false;
            }
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channel, members);
            }
            if (uid == 0) {
                uid = members.size() + 1;
                while (channelUids(channel).contains(uid)) {
                    uid++;
                }
            }
            others = new ArrayList<>(members);
            otherUids = channelUids(channel);
            engine.channel = channel;
            engine.uid = uid;
            members.add(engine);
        }
        final int joined = uid;
        engine.fire(h -> {
            h.onJoinChannelSuccess(channel, joined, 0);
            for (int other : otherUids) {
                h.onUserJoined(other, 0);
            }
        });
        for (RtcEngine other : others) {
            other.fire(h -> h.onUserJoined(joined, 0));
        }
        return true;
    }

    /** Takes engine out of its channel, if any. */
    static void leave(RtcEngine engine) {
        final List<RtcEngine> others;
        final int uid;
        synchronized (RtcStandIn.class) {
            if (engine.channel == null) {
                return;
            }
            List<RtcEngine> members = CHANNELS.get(engine.channel);
            members.remove(engine);
            if (members.isEmpty()) {
                CHANNELS.remove(engine.channel);
            }
            others = new ArrayList<>(members);
            uid = engine.uid;
            engine.channel = null;
        }
        engine.fire(h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        for (RtcEngine other : others) {
            other.fire(h -> h.onUserOffline(uid, Constants.USER_OFFLINE_QUIT));
        }
    }
}
