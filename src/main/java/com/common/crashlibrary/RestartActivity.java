/*
 * Relaunches the app's entry screen. Creating this activity calls restart(), which starts the
 * class from CrashConfig.Companion.getInstance().getCls() and finishes this activity. Pressing
 * back runs restart again.
 */
package com.common.crashlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class RestartActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        restart(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        initData();
    }

    private void initUI() {

    }

    private void initData() {
        restart(this);
    }

    /**
     * 启动应用的入口
     */
    public void restart(Context context) {
        Intent intent = new Intent(context, CrashConfig.Companion.getInstance().getCls());
        // NEW_TASK is added only for non-Activity contexts, which cannot start an activity into an
        // existing task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // finish() closes this RestartActivity, not the context passed in.
        finish();
    }


    /**
     * 启动重启页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RestartActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
