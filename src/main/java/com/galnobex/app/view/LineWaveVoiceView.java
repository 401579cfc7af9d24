/*
 * Draws nine bars of fixed height, centred vertically, in one of two colours chosen by the playing
 * flag. startPlay and stopPlay only flip that flag and redraw.
 */
package com.galnobex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Voice wave shown while a voice clip plays: a row of bars, grey when idle and red while playing.
 */
public class LineWaveVoiceView extends View {

    /**
     * Bar heights are in tenths of the view height, so the tallest bar, 9, fills 90 percent.
     */
    private static final int[] BAR_HEIGHTS = {3, 6, 9, 6, 3, 6, 9, 6, 3};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startPlay() {
        playing = true;
        invalidate();
    }

    public void stopPlay() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(playing ? 0xFFFF416E : 0xFFBDBDBD);
        float step = getWidth() / (float) BAR_HEIGHTS.length;
        float unit = getHeight() / 10f;
        float middle = getHeight() / 2f;
        for (int i = 0; i < BAR_HEIGHTS.length; i++) {
            // Each bar takes the middle half of its slot. In a 180 px wide view, step is 20, so
            // bar 0 spans 5 to 15 px.
            float left = i * step + step / 4;
            float half = BAR_HEIGHTS[i] * unit / 2;
            canvas.drawRect(left, middle - half, left + step / 2, middle + half, paint);
        }
    }
}
