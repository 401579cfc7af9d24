// Stand-in for RongCloud's io.rong.common.CountDownTimer: counts down on the main looper, calling onTick every
// interval and onFinish at the end; start() restarts it and returns this.
package io.rong.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class CountDownTimer {
    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            handler.postDelayed(this, Math.min(interval, left));
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.interval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized CountDownTimer start() {
        handler.removeCallbacks(tick);
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public synchronized void cancel() {
        handler.removeCallbacks(tick);
    }
}
