package com.galnobex.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.dialog.AgreePrivacyDialog;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.utils.Shareds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginUserActivityTest extends AppTestBase {

    private LoginUserActivity activity;
    private Application app;

    @Before
    public void openLogin() {
        app = RuntimeEnvironment.getApplication();
        MyApplication.getInstance().initSDK();
        activity = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
    }

    @After
    public void phone() {
        System.clearProperty("galnobex.flash.phone");
    }

    private void oneKeyLogin(String phone) {
        System.setProperty("galnobex.flash.phone", phone);
        activity.findViewById(R.id.iv_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fl_login_auto_phone).performClick();
    }

    @Test
    public void oneKeyLoginStoresTheSessionAndOpensMain() {
        oneKeyLogin("13800000020");
        waitFor(() -> !Shareds.getInstance().getToken().isEmpty());
        assertEquals(20, Shareds.getInstance().getUserId());
        assertEquals("u20", Shareds.getInstance().getImAccount());
        assertEquals("阿杰", Shareds.getInstance().getMyInfo().getNick_name());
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
        assertEquals("", Shareds.getInstance().getToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serverErrorToastsAndStoresNothing() {
        oneKeyLogin("13900000016");   // a frozen account
        waitFor(() -> "登录失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("该账户已冻结"));
        assertEquals("", Shareds.getInstance().getToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
