/*
 * Keeps one shared instance that holds a single playback listener; setting a listener replaces the
 * previous one, and null removes it.
 */
package com.galnobex.app.utils.mediaRecorderUtil;

/**
 * 语音播放回调的持有者
 */
public class MediaPlayerUtils {
    private static final MediaPlayerUtils INSTANCE = new MediaPlayerUtils();
    private OnMediaPlayerUtilsInterfa listener;

    public interface OnMediaPlayerUtilsInterfa {
        void onMediaPlayerOk();

        void onMediaPlayerTime(int time);

        void onMediaPlayerError();
    }

    public static MediaPlayerUtils getMediaPlayerUtils() {
        return INSTANCE;
    }

    public void setOnMediaPlayerUtilsInterfa(OnMediaPlayerUtilsInterfa listener) {
        this.listener = listener;
    }
}
