/*
 * Records microphone audio to an AMR-NB file and reports progress on the main thread. The order is
 * init, then the listener, then startRecord. pauseRecord stops recording and reports whether the
 * take is long enough. The caller then calls saveRecord to hand the file to the listener, or
 * cleartDataState to delete it.
 */
package com.galnobex.app.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * AMR 录音：每秒回调一次时长，满 60 秒结束；不足 1 秒的录音不保存
 */
public class MediaRecorderUtilsAmr {

    private static final int MAX_SECONDS = 60;

    public interface OnMediaRecorderDisposeInterfa {
        void onMediaRecorderTime(int seconds);

        void onMediaRecorder100Time(int tenths);

        void onMediaRecorderLengthTime(boolean overLimit);

        void onMediaRecorderError();

        void onMediaRecorderOK(File file);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private File file;
    private MediaRecorder mediaRecorder;
    private OnMediaRecorderDisposeInterfa listener;
    private long startTime;
    private long recordedMillis;

    /**
     * Every 100 ms it reports elapsed tenths and whole seconds: at 2350 ms it passes 23 and 2.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long millis = System.currentTimeMillis() - startTime;
            if (listener != null) {
                listener.onMediaRecorder100Time((int) (millis / 100));
                listener.onMediaRecorderTime((int) (millis / 1000));
            }
            // At 60000 ms the ticker reports the limit and stops re-posting itself. The recorder
            // keeps running until pauseRecord or release.
            if (millis >= MAX_SECONDS * 1000L) {
                if (listener != null) {
                    listener.onMediaRecorderLengthTime(true);
                }
                return;
            }
            handler.postDelayed(this, 100);
        }
    };

    public MediaRecorderUtilsAmr init(String dir, String fileName) {
        // Creates the folder so the recorder can open the file in it.
        new File(dir).mkdirs();
        file = new File(dir, fileName);
        return this;
    }

    public MediaRecorderUtilsAmr setOnMediaRecorderDisposeInterfa(OnMediaRecorderDisposeInterfa listener) {
        this.listener = listener;
        return this;
    }

    public void startRecord(Context context) {
        // Any recorder still running is stopped first, so a second start begins a new recording
        // over the same file.
        release();
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Without init, file is null and this throws, which the catch turns into
            // onMediaRecorderError.
            mediaRecorder.setOutputFile(file.getPath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            if (listener != null) {
                listener.onMediaRecorderError();
            }
            return;
        }
        // The clock starts only after start succeeds, so a failed start never schedules the
        // ticker.
        startTime = System.currentTimeMillis();
        handler.post(ticker);
    }

    /** stops recording; true when at least one second was recorded */
    public boolean pauseRecord() {
        if (mediaRecorder == null) {
            return false;
        }
        // Elapsed time is measured before release; 800 ms returns false and 1500 ms returns true.
        recordedMillis = System.currentTimeMillis() - startTime;
        release();
        return recordedMillis >= 1000;
    }

    public void saveRecord() {
        if (listener != null) {
            listener.onMediaRecorderOK(file);
        }
    }

    public void cleartDataState() {
        recordedMillis = 0;
        // Deletes the file chosen in init, so init must have been called.
        file.delete();
    }

    public void release() {
        // The ticker is removed first, so no time callbacks arrive after the recorder is gone.
        handler.removeCallbacks(ticker);
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any data was written
            }
            // Runs even when stop failed, so the recorder's resources are always freed.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
