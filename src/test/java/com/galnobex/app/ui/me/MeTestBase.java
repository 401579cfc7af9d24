package com.galnobex.app.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.me.CoinBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.ui.main.MainActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the "me" area's tests: the main page on its "me" tab, started screens, clicks, the coin balance. */
public abstract class MeTestBase extends AppTestBase {

    protected ActivityController<MainActivity> mainController;
    protected MainActivity main;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The activities of a test must not outlive it (the activity list is static). */
    @After
    public void closeActivities() {
        for (ActivityController<?> c : opened) {
            c.get().finish();
            c.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Logs the phone's user in, starts the main page and selects its "me" tab. */
    protected MainActivity openMeTab(String phone) {
        login(phone);
        main = open(MainActivity.class, null);
        mainController = (ActivityController<MainActivity>) opened.get(opened.size() - 1);
        main.findViewById(R.id.tv_tab_me).performClick();
        return main;
    }

    /** Clicks after the app's 500 ms click guard has passed. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null || main == null ? next : shadowOf(main).getNextStartedActivity();
    }

    protected void assertOpens(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** The logged-in user's coins as the server counts them. */
    protected static int serverCoins() {
        int[] coins = {-1};
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_COIN_INFO).execute(new JsonCallback<LzyResponse<CoinBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                coins[0] = response.body().data.getTotal_coin();
            }
        });
        waitFor(() -> coins[0] >= 0);
        return coins[0];
    }
}
