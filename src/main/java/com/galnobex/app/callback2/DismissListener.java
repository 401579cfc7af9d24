package com.galnobex.app.callback2;

/**
 * Called when a dialog is closed by its action.
 */
public interface DismissListener {
    void onDismiss();
}
