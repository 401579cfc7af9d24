package com.galnobex.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that reports the soft keyboard showing and hiding. After each layout pass it compares
 * the visible window frame with the root view: a gap of more than a quarter of the root height is
 * taken as the keyboard.
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardStateListener listener;
    private boolean keyboardActive;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int rootHeight = getRootView().getHeight();
        int keyboardHeight = Math.max(0, rootHeight - visible.bottom);
        boolean active = keyboardHeight > rootHeight / 4;
        if (active != keyboardActive) {
            keyboardActive = active;
            if (listener != null) {
                listener.onKeyboardStateChanged(active, keyboardHeight);
            }
        }
    }

    public void setKeyboardListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardActive() {
        return keyboardActive;
    }

    public interface KeyboardStateListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
