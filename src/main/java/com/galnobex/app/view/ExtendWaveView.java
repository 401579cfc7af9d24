/*
 * Draws a repeating ripple. start() records the start time and invalidates. Each onDraw then works
 * out the phase from elapsed uptime, draws one circle and asks for the next frame, until
 * stopImmediately() clears the running flag.
 */
package com.galnobex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ripple behind the floating avatar: while running, a circle in the set colour grows from the
 * centre to the edge and fades out, once per duration.
 */
public class ExtendWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long duration = 2000;
    private long startTime;
    private boolean running;

    public ExtendWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    public void stopImmediately() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The phase is taken modulo duration, so a zero duration would divide by zero; a negative
        // duration is also refused, and nothing is drawn in either case.
        if (!running || duration <= 0) {
            return;
        }
        // Elapsed time modulo duration gives a phase from 0 to 1. With 2000 ms and 2500 ms
        // elapsed, fraction is 0.25: the radius is a quarter of the half side, and alpha is 255 ×
        // 0.75 = 191.
        float fraction = ((SystemClock.uptimeMillis() - startTime) % duration) / (float) duration;
        int color = paint.getColor();
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f * fraction, paint);
        // setAlpha changed the paint's colour, so the saved colour is put back and setColor's
        // value is not lost to the per-frame alpha.
        paint.setColor(color);
        // This keeps the animation going; it stops only once running is false, because onDraw then
        // returns before reaching this line.
        postInvalidateOnAnimation();
    }
}
