/*
 * Hosts five bottom-tab fragments in one container, creating each on first selection and
 * afterwards only hiding or showing it. onCreate picks up fragments the FragmentManager restored
 * by their "tab"+index tags, opens the first tab, registers for EventBus, loads youth-mode status
 * and logs in to IM, then to call signalling once that succeeds. EventBus registration lasts from
 * onCreate to onDestroy.
 */
package com.galnobex.app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galnobex.app.DeviceUtils;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.callback2.CallActionCallback;
import com.galnobex.app.event.FastClickEvent;
import com.galnobex.app.event.MainTabEvent;
import com.galnobex.app.event.OpenWindowEvent;
import com.galnobex.app.ui.fastMatch.FastMatchActivity;
import com.galnobex.app.ui.home.fragment.HomeItemFragment;
import com.galnobex.app.ui.home.fragment.HomeVideoFragment;
import com.galnobex.app.ui.me.fragment.MyFragment;
import com.galnobex.app.ui.message.fragment.MessageFragment;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.UserUtilKt;
import com.galnobex.app.ui.youthmode.YouthModeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部标签切换各页
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index i means the same tab in tabIds, fragments and the cases of createTab; reordering one
     * without the others mixes up tabs.
     */
    private final int[] tabIds = {R.id.tv_tab_rec, R.id.tv_tab_nearby, R.id.tv_tab_video, R.id.tv_tab_msg, R.id.tv_tab_me};
    private final Fragment[] fragments = new Fragment[tabIds.length];
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is not treated as a repeat tap.
     */
    private int current = -1;

    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        // Required because the Intent is started from the application context, which is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < tabIds.length; i++) {
            int index = i;
            // After the activity is recreated, restored fragments are found by tag, so showTab
            // shows them instead of adding copies.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        findViewById(R.id.tv_fast_match).setOnClickListener(v ->
                FastMatchActivity.toActivity(DeviceUtils.getInstance().getCallType(), false, ""));
        showTab(0);
        EventBus.getDefault().register(this);
        YouthModeActivity.loadStatus(this, null);
        UserUtilKt.loginIM(new CallActionCallback() {
            @Override
            public void onSuccess() {
                // signalling login, so that calls can reach this user
                AgoraCallProxy.getInstance().login(Shareds.getInstance().getImAccount());
            }

            @Override
            public void onError() {
            }
        });
    }

    /** SystemSettingActivity's floating-window row: the system's overlay permission screen for this app. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenWindowEvent(OpenWindowEvent event) {
        // The "package:" URI opens the overlay setting for this app rather than the list of all
        // apps.
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return HomeItemFragment.getInstance("rec");
            case 1:
                return HomeItemFragment.getInstance("nearby");
            case 2:
                return HomeVideoFragment.getInstance();
            case 3:
                return new MessageFragment();
            default:
                return new MyFragment();
        }
    }

    public void showTab(int index) {
        if (index == current) {
            // tapping the current list tab again scrolls it back to the top
            EventBus.getDefault().post(new FastClickEvent("main"));
            return;
        }
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every other existing tab is hidden, not removed, so its view and state remain.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null && i != index) {
                ft.hide(fragments[i]);
            }
        }
        // Created on first use and tagged "tab"+index so onCreate can find it after recreation.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            ft.add(R.id.fl_main_content, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        // Commits synchronously, so the fragment is in place before the labels change colour; the
        // state-loss variant does not throw after the state has been saved.
        ft.commitNowAllowingStateLoss();
        // Only the selected label gets colorAccent; every other label gets color_999999.
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.colorAccent : R.color.color_999999));
        }
        current = index;
        // Selecting tab 4 posts MainTabEvent("me"); tapping it again posts only the fast-click
        // event, because the early return comes first.
        if (index == 4) {
            EventBus.getDefault().post(new MainTabEvent("me"));
        }
    }
}
