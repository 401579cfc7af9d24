package com.galnobex.app.callback2;

/**
 * Answers whether the user is already in a call.
 */
public interface CallStateCallback {
    void onState(boolean inCall);
}
