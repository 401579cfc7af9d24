/*
 * Exercises SettingActivity and the screens it leads to: logout ending the IM and call sessions,
 * the invitation row by account age, cache size and clearing, the version check, each row's target
 * screen, and binding or unbinding other accounts. Each test logs in, builds the screen with
 * settings(), which waits for both onResume answers, and taps with click(), which idles the main
 * looper one second after every tap. Started screens are taken from the application shadow's queue
 * by next() and checked by assertOpened(). socialLogin() stores the token and user ID in Shareds
 * so later screens act as that user.
 */
package com.galnobex.app.ui.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.BindAccountDialog;
import com.galnobex.app.dialog.ConfirmDialog;
import com.galnobex.app.dialog.UnbindAccountDialog;
import com.galnobex.app.ui.acountCard.activity.AccountCardActivity;
import com.galnobex.app.ui.login.BindOtherAccountActivity;
import com.galnobex.app.ui.login.LoginUserActivity;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.ui.web.CommonWebViewActivity;
import com.galnobex.app.ui.youthmode.YouthModeActivity;
import com.galnobex.app.utils.RouterChainUtil;
import com.galnobex.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import io.agora.rtm.RtmStandIn;
import io.rong.imlib.RongIMClient;

public class SettingActivityTest extends AppTestBase {

    /**
     * The application whose shadow holds the queue of started activities that next() reads.
     */
    private Application app;

    @Before
    public void boot() {
        app = RuntimeEnvironment.getApplication();
        // SDK setup runs before every test, ahead of any screen being built.
        MyApplication.getInstance().initSDK();
    }

    /** A tap, then enough time for the next one to pass the app's double-tap guards. */
    private static void click(View view) {
        assertTrue(view.performClick());
        // Idling the looper also runs whatever the click posted, such as a dialog or a started
        // activity, before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent next() {
        // Each call removes one intent from the queue and returns null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpened(Class<?> cls) {
        Intent intent = next();
        // Comparing class names turns a missing start into a failed assertion on null rather than
        // a NullPointerException. Each call consumes one intent, so calls must match starts one to
        // one: in rowsOpenTheirScreens each of the nine taps is followed by exactly one check.
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    /** The settings screen once both of its onResume requests have answered. */
    private ActivityController<SettingActivity> settings() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView invitation = controller.get().findViewById(R.id.tv_invitation_id);
        RecyclerView bindIcons = controller.get().findViewById(R.id.rv_bind_account);
        // The invitation label and the bind-icon list are filled by the two onResume answers;
        // waiting for both keeps later assertions from racing either request.
        waitFor(() -> invitation.getText().length() > 0 && bindIcons.getChildCount() > 0);
        return controller;
    }

    private SettingActivity openSettings() {
        return settings().get();
    }

    @Test
    public void logoutEndsImAndCallSessionsClearsTheTokenAndOpensLogin() {
        login("13800000020");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until MainActivity's setup has logged u20 into call signalling, so the assertFalse
        // after logout shows that logout ended that session.
        waitFor(() -> RtmStandIn.isLoggedIn("u20"));
        assertEquals("u20", RongIMClient.getInstance().getCurrentUserId());
        // Settings is reached through RouterChainUtil from the main screen, and the intent that
        // results is used to build it, as in the app.
        RouterChainUtil.parseChain(main, "in://settingCenter");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next()).setup().get();

        click(settings.findViewById(R.id.tv_logout));
        // A one-element array lets the lambda keep the intent it polled, because a local captured
        // by a lambda must be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        assertEquals(LoginUserActivity.class.getName(), started[0].getComponent().getClassName());
        // Logout clears the stored token and the IM client's current user.
        assertEquals("", Shareds.getInstance().getToken());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertFalse(RtmStandIn.isLoggedIn("u20"));
        // Both the main screen and settings are finishing, so after logout only the login screen
        // is left.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void invitationRowFollowsTheBindInfo() {
        login("13900000011");   // registered 3 days ago, no inviter bound
        SettingActivity a = openSettings();
        View row = a.findViewById(R.id.ll_invitation);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("去绑定", ((TextView) a.findViewById(R.id.tv_invitation_id)).getText().toString());
        click(row);
        assertOpened(InvitationManActivity.class);

        // A new settings screen is built for the second user instead of resuming the old one, so
        // the row's visibility comes from a fresh answer.
        login("13800000022");   // registered 200 days ago: the binding time is over
        a = openSettings();
        assertEquals(View.GONE, a.findViewById(R.id.ll_invitation).getVisibility());
    }

    @Test
    public void cacheIsClearedAfterConfirmingAndTheVersionIsChecked() throws Exception {
        login("13800000020");
        // A 2048-byte file in the cache dir: 2048 / 1024 = 2, which the screen shows with two
        // decimals as "2.00KB".
        Files.write(new File(app.getCacheDir(), "img.cache").toPath(), new byte[2048]);
        SettingActivity a = openSettings();
        TextView size = a.findViewById(R.id.tv_cache);
        assertEquals("2.00KB", size.getText().toString());

        click(a.findViewById(R.id.tv_versions_title));   // 1.4.2 is the server's newest release
        // The version toast follows a network answer, so it is polled rather than asserted after
        // the click.
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(a.findViewById(R.id.tv_cache_title));
        // Tapping the cache row only opens a ConfirmDialog; nothing is deleted until tv_ok is
        // tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        click(confirm.findViewById(R.id.tv_ok));
        // Both the label and the cache dir are checked, showing that the files are deleted and not
        // just the figure reset.
        assertEquals("0B", size.getText().toString());
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getCacheDir().listFiles().length);
    }

    @Test
    public void rowsOpenTheirScreens() {
        login("13800000020");
        SettingActivity a = openSettings();
        // Each entry pairs a clickable view id with the activity it must start; the two web rows
        // both open CommonWebViewActivity.
        Object[][] rows = {
                {R.id.tv_sys_setting, SystemSettingActivity.class}, {R.id.tel_video_set, CallAlertsActivity.class},
                {R.id.youth_mode, YouthModeActivity.class}, {R.id.help_center, HelpCenterActivity.class},
                {R.id.tv_black, BlackListActivity.class}, {R.id.tv_zhuxiao, CancelPhoneActivity.class},
                {R.id.tv_yinsi, CommonWebViewActivity.class}, {R.id.tv_xieyi, CommonWebViewActivity.class},
                {R.id.rl_bind_account, BindOtherAccountActivity.class}};
        // The second of idling that click() adds between taps is what lets each row's tap get past
        // the double-tap guard in this loop.
        for (Object[] row : rows) {
            click(a.findViewById((Integer) row[0]));
            assertOpened((Class<?>) row[1]);
        }
    }

    /** The bind row's icons and the account screen follow BIND_OTHER_INFO_URL; a bound QQ is unbound through A1. */
    @Test
    public void boundAccountIsUnboundAndAnUnboundOneLeadsToTheAccountCard() {
        login("13800000023");   // phone and QQ
        ActivityController<SettingActivity> controller = settings();
        SettingActivity settings = controller.get();
        RecyclerView icons = settings.findViewById(R.id.rv_bind_account);
        // The icon at index 2 is at full alpha for a bound account; the last assertion relies on a
        // lower alpha once it is unbound.
        assertEquals(1f, icons.getChildAt(2).getAlpha(), 0f);   // QQ bound
        click(settings.findViewById(R.id.rl_bind_account));
        BindOtherAccountActivity accounts = Robolectric.buildActivity(BindOtherAccountActivity.class, next()).setup().get();
        LinearLayout rows = accounts.findViewById(R.id.ll_accounts);
        // The account rows are added after an asynchronous answer, so the test waits for all three
        // before indexing them.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("QQ    已绑定", ((TextView) rows.getChildAt(2)).getText().toString());

        // A bound row asks for confirmation in UnbindAccountDialog; only tv_sure sends the unbind.
        click(rows.getChildAt(2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnbindAccountDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> "QQ    未绑定".equals(((TextView) rows.getChildAt(2)).getText().toString()));
        assertTrue(ShadowToast.showedToast("解绑成功"));

        click(rows.getChildAt(1));   // WeChat, not bound
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindAccountDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Confirming the bind dialog for an unbound account does not bind on the spot; it starts
        // AccountCardActivity.
        assertOpened(AccountCardActivity.class);

        // back in the settings, the icons are fetched again
        controller.pause().resume();
        // An alpha below 1 shows that the icons fetched again on resume now mark the account at
        // index 2 unbound.
        waitFor(() -> icons.getChildAt(2).getAlpha() < 1f);
    }

    @Test
    public void theOnlyWayToLogInIsNotUnbound() {
        socialLogin("weixin", "wx-openid-21");   // user 21: WeChat, no phone
        Activity accounts = Robolectric.buildActivity(BindOtherAccountActivity.class).setup().get();
        LinearLayout rows = accounts.findViewById(R.id.ll_accounts);
        waitFor(() -> rows.getChildCount() == 3);
        // Row 1 is this user's only way to log in; the unbind is confirmed anyway, to check the
        // refusal.
        click(rows.getChildAt(1));
        Dialog unbind = ShadowDialog.getLatestDialog();
        click(unbind.findViewById(R.id.tv_sure));
        // The dialog closes only after the answer, so waiting for that orders the toast check
        // after it.
        waitFor(() -> !unbind.isShowing());
        assertEquals("请先绑定手机号，再解绑", ShadowToast.getTextOfLatestToast());
        assertEquals("微信    已绑定", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    /** Logs in with a QQ/WeChat openid as the login screen does (SOCIAL_LOGIN). */
    private static void socialLogin(String provider, String openid) {
        // A one-element array carries the parsed LoginBean out of the callback to the test thread,
        // which polls for it.
        LoginBean[] result = new LoginBean[1];
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.SOCIAL_LOGIN).params("provider", provider).params("openid", openid)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // Only onSuccess is overridden, so a failed login leaves result[0] null
                        // and the wait below never sees it set.
                        result[0] = response.body().data;
                    }
                });
        waitFor(() -> result[0] != null);
        // Token and user ID are stored before any screen is built, so the screens the test opens
        // next act for this user.
        Shareds.getInstance().setToken(result[0].getToken());
        Shareds.getInstance().setUserId(result[0].getUser_info().getUser_id());
    }
}
