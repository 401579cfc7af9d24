/*
 * Plays one audio url at a time through a single MediaPlayer and reports to one listener. play
 * stops any current track and then prepares asynchronously. Once ready, it starts and reports the
 * length in ms and whether overlays may be drawn. Completion, a bad data source or an explicit
 * stop releases the player and fires onStop.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.provider.Settings;

import java.io.IOException;

/**
 * 语音播放
 */
public class AudioUtil {
    private static final AudioUtil INSTANCE = new AudioUtil();
    private MediaPlayer player;
    private EventListener listener;

    public interface EventListener {
        void onDuration(int duration);

        void onStop();

        void haveWindowPermission(boolean have);
    }

    public static AudioUtil getInstance() {
        return INSTANCE;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void play(Context context, String url) {
        // Releasing the old player first also fires onStop for it.
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            stop();
            return;
        }
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) {
                listener.onDuration(mp.getDuration());
                listener.haveWindowPermission(Settings.canDrawOverlays(context));
            }
        });
        player.setOnCompletionListener(mp -> stop());
        player.prepareAsync();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            if (listener != null) {
                listener.onStop();
            }
        }
    }
}
