/*
 * Keeps one app-wide helper that asks for short-term audio focus and later gives it back.
 */
package com.galnobex.app.utils.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * 录音时申请音频焦点，暂停其它播放
 */
public class AudioFocusHelper {
    private static AudioFocusHelper instance;
    private final AudioManager audioManager;

    private AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioFocusHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the helper never holds
            // an activity.
            instance = new AudioFocusHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void startFocus() {
        // A transient gain asks other players to pause until stopFocus. No listener is passed, so
        // this helper is not told when it loses focus.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void stopFocus() {
        // Abandoning with the same null listener releases the request made in startFocus.
        audioManager.abandonAudioFocus(null);
    }
}
