package com.galnobex.app.callback2;

/**
 * Called when a request has finished.
 */
public interface FinishCallback {
    void onFinish();
}
