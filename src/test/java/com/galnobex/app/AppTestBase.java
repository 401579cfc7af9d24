package com.galnobex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.utils.ActivityTask;
import com.galnobex.app.utils.AppUtil;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.Shareds;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import io.agora.rtc2.RtcStandIn;
import io.agora.rtm.RtmStandIn;
import butterknife.internal.DebouncingOnClickListener;
import io.rong.imlib.stub.ImCloud;

/**
 * Boots the app from the manifest (Robolectric) with a fresh API server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        server.start(ApiServer.defaultPort());
        // the app's click guards keep the time of the last click, and every test's clock starts anew
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        ReflectionHelpers.setStaticField(AppUtil.class, "lastClickTime", 0L);
        // OkGo keeps cached answers (lists ask the cache first) for the whole run
        ((Map<?, ?>) ReflectionHelpers.getField(OkGo.getInstance(), "cache")).clear();
        // screens left open by earlier tests would still take this test's EventBus events
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // observers of screens left open by earlier tests would still receive IM events
        MessageEvent.getInstance().clear();
        // ButterKnife re-enables clicks from a message that a finished test may have left unrun
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // utilcode's list of open activities (its "top activity") would still hold the previous test's ones
        Object lifecycle = ReflectionHelpers.getStaticField(
                Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE");
        ((List<?>) ReflectionHelpers.getField(lifecycle, "mActivityList")).clear();
        ((List<?>) ReflectionHelpers.getField(ActivityTask.getInstance(), "activities")).clear();
        // what utilcode's manifest provider does at start (Robolectric creates no providers before the test)
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // a request still running (or retried) would reach the next test's server with this test's token,
        // and kept-alive connections would carry the next test's requests to this one
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        server.stop();
        ImCloud.reset();
        RtmStandIn.reset();
        RtcStandIn.reset();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in with the one-key token of a phone number, storing the session as the login screen does. */
    protected static LoginBean login(String phone) {
        LoginBean[] result = new LoginBean[1];
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.FLASH_LOGIN)
                .params("flash_token", "flash-" + phone)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        result[0] = response.body().data;
                    }
                });
        waitFor(() -> result[0] != null);
        LoginBean bean = result[0];
        Shareds.getInstance().setToken(bean.getToken());
        Shareds.getInstance().setUserId(bean.getUser_info().getUser_id());
        Shareds.getInstance().setMyInfo(bean.getUser_info());
        Shareds.getInstance().setIm_Token(bean.getIm_info().getIm_token());
        Shareds.getInstance().setImAccount(bean.getIm_info().getIm_account());
        return bean;
    }
}
