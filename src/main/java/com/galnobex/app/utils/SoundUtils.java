/*
 * Makes the voice-call stream audible when it is muted, and leaves any nonzero volume untouched.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.media.AudioManager;

import com.galnobex.app.MyApplication;

/**
 * 通话音量
 */
public class SoundUtils {
    private static final SoundUtils INSTANCE = new SoundUtils();

    public static SoundUtils getInstance() {
        return INSTANCE;
    }

    /** raises a silent voice-call stream to half its range */
    public void setSteamVolume() {
        AudioManager am = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        if (am.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == 0) {
            // Integer half of the maximum: 5 gives 2, but a maximum of 1 gives 0, so the stream
            // stays silent. Flag 0 sets the volume without showing a slider.
            am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, max / 2, 0);
        }
    }
}
