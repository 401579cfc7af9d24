package com.galnobex.app.callback2;

/**
 * Answers whether youth mode is on.
 */
public interface TeenModeCallBack {
    void onOpen(boolean isOpen);
}
