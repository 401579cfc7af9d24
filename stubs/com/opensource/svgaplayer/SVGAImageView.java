// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer, not served): an ImageView that
// "plays" the movie of its SVGADrawable for the given loops (0 = until stopped) by timing, without
// drawing frames: after each loop onRepeat, after the last onFinished, posted on the main looper with
// the movie's frames / fps as the loop length.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopEnd = this::onLoopEnd;
    private int loops;
    private int loopsPlayed;
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        play(0);
    }

    /** Shows the given frame; with andPlay the movie runs on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimation();
        if (andPlay) {
            play(frame);
        }
    }

    public void stopAnimation() {
        handler.removeCallbacks(loopEnd);
        animating = false;
    }

    private SVGAVideoEntity movie() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? ((SVGADrawable) d).videoItem : null;
    }

    private void play(int fromFrame) {
        stopAnimation();
        SVGAVideoEntity movie = movie();
        if (movie == null) {
            return;
        }
        animating = true;
        loopsPlayed = 0;
        handler.postDelayed(loopEnd, movie.durationMs(fromFrame));
    }

    private void onLoopEnd() {
        SVGAVideoEntity movie = movie();
        loopsPlayed++;
        if (movie != null && (loops <= 0 || loopsPlayed < loops)) {
            if (callback != null) {
                callback.onRepeat();
            }
            handler.postDelayed(loopEnd, movie.durationMs(0));
            return;
        }
        animating = false;
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
