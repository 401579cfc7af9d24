package com.galnobex.app.callback2;

/**
 * Result of a call action such as hanging up all calls.
 */
public interface CallActionCallback {
    void onSuccess();

    void onError();
}
