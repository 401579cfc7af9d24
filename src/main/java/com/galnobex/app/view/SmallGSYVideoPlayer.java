package com.galnobex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Place of the small list-item video player. Playback is a renderer and is not rebuilt: the view
 * keeps what the adapter hands it and shows its background.
 */
public class SmallGSYVideoPlayer extends FrameLayout {

    private String url;
    private String title;
    private int videoWidth;
    private int videoHeight;
    private long duration;
    private int playPosition = -1;
    private String playTag = "";

    public SmallGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
    }

    public void setParams(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }
}
