package com.galnobex.app.view.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayDeque;

/**
 * Queue of gift banners: each put bean becomes a banner built by the gift adapter; at most
 * MAX_SHOWING banners show at once, each for SHOW_MILLIS, and the rest wait. While paused, beans
 * are queued but not shown.
 */
public class RewardLayout extends LinearLayout {

    private static final int MAX_SHOWING = 3;
    private static final long SHOW_MILLIS = 3000;

    private final ArrayDeque<Object> pending = new ArrayDeque<>();
    private GiftAdapter<Object> adapter;
    private boolean paused;

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void setGiftAdapter(GiftAdapter<?> adapter) {
        this.adapter = (GiftAdapter<Object>) adapter;
    }

    public void put(Object bean) {
        pending.add(bean);
        showNext();
    }

    private void showNext() {
        while (!paused && adapter != null && getChildCount() < MAX_SHOWING && !pending.isEmpty()) {
            final View banner = adapter.onInit(getContext(), pending.poll());
            addView(banner);
            postDelayed(() -> {
                removeView(banner);
                showNext();
            }, SHOW_MILLIS);
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        showNext();
    }

    public void onDestroy() {
        pending.clear();
        adapter = null;
        removeAllViews();
    }

    /**
     * Builds the banner view of one gift bean.
     */
    public interface GiftAdapter<T> {
        View onInit(Context context, T bean);
    }
}
