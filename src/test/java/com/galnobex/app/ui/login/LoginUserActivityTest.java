/*
 * Tests the login screen's two entries, one-key login and SMS login, against the test server. Each
 * test starts from a freshly built LoginUserActivity. One-key login takes its phone number from a
 * system property that the tests set and clear, and both entries need the consent check ticked
 * first. Results are read from Shareds (token, user id, IM account, profile) and from the queues
 * of started activities. An empty token means no session was stored.
 */
package com.galnobex.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.dialog.AgreePrivacyDialog;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.utils.Shareds;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginUserActivityTest extends AppTestBase {

    private LoginUserActivity activity;
    private Application app;

    @Before
    public void openLogin() {
        app = RuntimeEnvironment.getApplication();
        // The SDKs are initialised before buildActivity, whose setup already runs the screen's
        // creation and start.
        MyApplication.getInstance().initSDK();
        activity = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
    }

    @After
    public void phone() {
        // Clears the phone number so that a later test does not inherit it.
        System.clearProperty("galnobex.flash.phone");
    }

    private void oneKeyLogin(String phone) {
        // The property carries the number the one-key flow is to report, and the tests expect the
        // account to follow it: for example, 13800000020 logs in user 20.
        System.setProperty("galnobex.flash.phone", phone);
        // Ticks the consent check first; without it, the one-key button shows the privacy dialog
        // instead, as the consent test checks.
        activity.findViewById(R.id.iv_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fl_login_auto_phone).performClick();
    }

    @Test
    public void oneKeyLoginStoresTheSessionAndOpensMain() {
        oneKeyLogin("13800000020");
        // Login finishes asynchronously, and a non-empty token is the sign that the session was
        // stored.
        waitFor(() -> !Shareds.getInstance().getToken().isEmpty());
        assertEquals(20, Shareds.getInstance().getUserId());
        assertEquals("u20", Shareds.getInstance().getImAccount());
        assertEquals("阿杰", Shareds.getInstance().getMyInfo().getNick_name());
        // MainActivity's start is read from the application's queue, while the next test reads the
        // profile screen from the activity's own queue.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newPhoneGoesToProfileCompletion() {
        oneKeyLogin("13811112222");
        waitFor(() -> !Shareds.getInstance().getToken().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginSupplyInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void uncheckedConsentShowsTheDialogAndSendsNothing() {
        activity.findViewById(R.id.fl_login_auto_phone).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgreePrivacyDialog);
        shadowOf(Looper.getMainLooper()).idle();
        // The empty token shows that no session was written while the dialog is up.
        assertEquals("", Shareds.getInstance().getToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private LoginPhoneActivity phoneLogin() {
        activity.findViewById(R.id.iv_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_login_phone).performClick();
        // The phone screen is built from the intent the login screen queued.
        return Robolectric.buildActivity(LoginPhoneActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void phoneLoginWithTheSmsCodeStoresTheSessionAndOpensMain() {
        LoginPhoneActivity screen = phoneLogin();
        ((EditText) screen.findViewById(R.id.ed_phone)).setText("13800000020");
        screen.findViewById(R.id.tv_get_code).performClick();
        // Waits until the server has issued a code for this phone, and the next line types that
        // same code.
        waitFor(() -> server.smsCode("13800000020") != null);
        ((EditText) screen.findViewById(R.id.ed_code)).setText(server.smsCode("13800000020"));
        screen.findViewById(R.id.tv_sub).performClick();
        waitFor(() -> !Shareds.getInstance().getToken().isEmpty());
        assertEquals(20, Shareds.getInstance().getUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPhoneToastsAndSendsNothing() {
        List<String> sent = new CopyOnWriteArrayList<>();
        // Replaces OkGo's client with one that records the path of every request it sends, so the
        // test can prove that no login request left the app.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(c -> {
                    sent.add(c.request().url().encodedPath());
                    return c.proceed(c.request());
                }).build());
        LoginPhoneActivity screen = phoneLogin();
        ((EditText) screen.findViewById(R.id.ed_code)).setText("123456");
        screen.findViewById(R.id.tv_get_code).performClick();
        screen.findViewById(R.id.tv_sub).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the get-code click and the submit are rejected with a toast, because the phone
        // field stays empty.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.stream().noneMatch(p -> p.startsWith("/login/")));
        assertEquals("", Shareds.getInstance().getToken());
    }

    @Test
    public void serverErrorToastsAndStoresNothing() {
        oneKeyLogin("13900000016");   // a frozen account
        // The generic failure toast comes last; showedToast then checks that the server's own
        // message was shown at some point as well.
        waitFor(() -> "登录失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("该账户已冻结"));
        assertEquals("", Shareds.getInstance().getToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
