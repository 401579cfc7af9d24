/*
 * Shows a content view in a system overlay window and lets the user drag it or tap it. The content
 * view must be set before show() is called. show() builds the window parameters, attaches a drag
 * listener and a click listener to the content view, and adds it to the window. The drag listener
 * then edits those same parameters and pushes them back through the window manager. dismiss()
 * removes the view and clears the showing flag, so show() can add it again.
 */
package com.galnobex.app.view.floatWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import d.l.b.a_2;

/**
 * 悬浮窗基类：子类把 contentView 准备好，show() 把它加到系统悬浮窗口（可拖动，点击回调 onClick），dismiss() 移除
 */
public class BaseFloatView extends FrameLayout {

    public interface OnFloatClickListener {
        void onClick();
    }

    protected View contentView;
    protected boolean isShowing;

    private final WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private OnFloatClickListener onFloatClickListener;

    public BaseFloatView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnFloatClickListener(OnFloatClickListener listener) {
        this.onFloatClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show() {
        // With no content there is nothing to show, and calling show() again while showing would
        // add the same view twice, so both cases return early.
        if (contentView == null || isShowing) {
            return;
        }
        layoutParams = new WindowManager.LayoutParams();
        // From Android O on, windows over other apps must use the application overlay type; older
        // versions use the phone type.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.RGBA_8888;
        // The window is not focusable, so key input and the keyboard stay with the window
        // underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window starts a quarter of the screen height down; on a 2400 px tall display that is
        // y = 600.
        layoutParams.y = getResources().getDisplayMetrics().heightPixels / 4;
        // The touch listener consumes down, move and up events, so the click listener runs only
        // through performClick in the drag listener.
        contentView.setOnTouchListener(new DragTouchListener());
        contentView.setOnClickListener(v -> {
            if (onFloatClickListener != null) {
                onFloatClickListener.onClick();
            }
        });
        try {
            windowManager.addView(contentView, layoutParams);
            // The flag is set only after addView succeeds, so a refused window leaves the view not
            // showing and show() can be tried again.
            isShowing = true;
        } catch (RuntimeException e) {
            // 没有悬浮窗权限
            a_2.d(" BaseFloatView show -->> " + e);
        }
    }

    public void dismiss() {
        if (isShowing && contentView != null) {
            try {
                windowManager.removeViewImmediate(contentView);
            } catch (RuntimeException e) {
                a_2.d(" BaseFloatView dismiss -->> " + e);
            }
        }
        // The flag is cleared even if removal failed, so a later show() will try to add the view
        // again.
        isShowing = false;
    }

    /**
     * 拖动悬浮窗；按下后移动不超过 touchSlop 视为点击
     */
    private class DragTouchListener implements OnTouchListener {
        /**
         * Each show() creates a new listener, so drag state never carries over from one show to
         * the next.
         */
        private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // The window position at touch-down is the base; each move sets the position
                    // from it plus the total finger travel, so rounding errors do not add up.
                    startX = layoutParams.x;
                    startY = layoutParams.y;
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Once the slop is passed, the gesture stays a drag even if the finger comes
                    // back near its start. A 5 px wobble under a slop of 8 can still count as a
                    // tap.
                    if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        moved = true;
                        // gravity END: x 从右边算起
                        layoutParams.x = startX - (int) dx;
                        // y grows downward, because gravity includes TOP.
                        layoutParams.y = startY + (int) dy;
                        // updateViewLayout on a view that is not in the window would throw, so
                        // after dismiss the new position is only stored.
                        if (isShowing) {
                            windowManager.updateViewLayout(contentView, layoutParams);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // A release with no drag counts as a tap and goes through performClick to the
                    // click listener set in show().
                    if (!moved) {
                        v.performClick();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
