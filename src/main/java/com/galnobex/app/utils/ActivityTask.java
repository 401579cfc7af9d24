/*
 * Tracks live activities in creation order through the Application lifecycle callbacks, adding
 * each on create and removing it on destroy, so finishAll can close them all at once. The list
 * fills only while this object is registered with the Application.
 */
package com.galnobex.app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的页面，finishAll 关闭全部
 */
public class ActivityTask implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTask INSTANCE = new ActivityTask();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTask getInstance() {
        return INSTANCE;
    }

    public void finishAll() {
        // The loop runs over a copy so removals during finish cannot disturb it; clearing
        // afterwards empties the list before onActivityDestroyed arrives.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
