/*
 * Shows one overlay label while a dynamic's voice plays. Each start removes the previous label and
 * adds a new one at the top right, over other apps' windows. The label is removed on tap, after
 * stopping AudioUtil, or once the voice's duration has passed. hideWindow removes only the label
 * held in floatView.
 */
package com.galnobex.app.ui.voice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnobex.app.bean.dynamic.DynamicListBean;
import com.galnobex.app.utils.AudioUtil;

/**
 * 动态语音的悬浮窗：播放期间显示在其他页面之上，点击停止播放并关闭；播完（语音时长后）自动关闭
 */
public class VoiceWindowManager {

    private static final VoiceWindowManager INSTANCE = new VoiceWindowManager();

    private WindowManager windowManager;
    private View floatView;

    public static VoiceWindowManager getInstance() {
        return INSTANCE;
    }

    public void startPlayVoiceInWindow2(Context ctx, DynamicListBean.ListBean item) {
        // Removes any label from an earlier call, so at most one is on screen.
        hideWindow();
        // Using the application context keeps the overlay from holding the caller's activity.
        Context app = ctx.getApplicationContext();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        TextView view = new TextView(app);
        view.setText(item.getNick_name() + " 的语音 · 点击停止");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#CC000000"));
        view.setPadding(24, 12, 24, 12);
        view.setOnClickListener(v -> {
            AudioUtil.getInstance().stop();
            hideWindow();
        });
        // TYPE_APPLICATION_OVERLAY needs the draw-over-apps permission; FLAG_NOT_FOCUSABLE leaves
        // key input with the window behind.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager.addView(view, params);
        floatView = view;
        if (item.getVoice() != null) {
            // The duration is treated as seconds, so 15 gives a 15000 ms delay. The identity check
            // stops a timer from an older label from removing a newer one.
            view.postDelayed(() -> {
                if (floatView == view) {
                    hideWindow();
                }
            }, item.getVoice().getDuration() * 1000L);
        }
    }

    /**
     * Nulling floatView makes repeated calls do nothing.
     */
    private void hideWindow() {
        if (floatView != null && windowManager != null) {
            windowManager.removeView(floatView);
        }
        floatView = null;
    }
}
