/*
 * Covers the splash screen at start-up. With no stored consent, it shows the privacy dialog, and
 * agreeing starts the login screen and finishes the splash. With consent stored and a session from
 * login, it finishes and opens the main screen; the test waits for that because it happens
 * asynchronously.
 */
package com.galnobex.app.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.dialog.AgreePrivacyDialog;
import com.galnobex.app.ui.login.LoginUserActivity;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AppStartTest extends AppTestBase {

    @Test
    public void firstStartAsksConsentThenOpensLogin() {
        // The runtime application is SophixStubApplication, yet MyApplication.getInstance is
        // already set.
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.galnobex.app.SophixStubApplication);
        assertTrue(MyApplication.getInstance() != null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreePrivacyDialog);
        dialog.findViewById(R.id.tv_agree).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginUserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedSessionOpensMainAfterImLogin() {
        // privacy_agreed set to "1" skips the consent dialog.
        SpUtils.put("privacy_agreed", "1");
        login("13800000020");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes only after its asynchronous work, so the test waits rather than
        // checking at once.
        waitFor(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
