package com.galnobex.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.dialog.IdentityTipDialog;
import com.galnobex.app.dialog.PayDialog;
import com.galnobex.app.ui.account.activity.MyNewAccountActivity;
import com.galnobex.app.ui.dynamic.activity.UserDynamicActivity;
import com.galnobex.app.ui.face.FaceSettingActivity;
import com.galnobex.app.ui.identity.IdentityCenterActivity;
import com.galnobex.app.ui.me.MeTestBase;
import com.galnobex.app.ui.me.activity.ChargeSettingActivity;
import com.galnobex.app.ui.me.activity.HelpCenterActivity;
import com.galnobex.app.ui.me.activity.MyAttentionActivity;
import com.galnobex.app.ui.me.activity.MyFansActivity;
import com.galnobex.app.ui.me.activity.MyVisitorActivity;
import com.galnobex.app.ui.me.activity.PrivacySettingActivity;
import com.galnobex.app.ui.me.activity.SettingActivity;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.galnobex.app.ui.message.activity.FeedBackActivity;
import com.galnobex.app.ui.message.activity.SayHelloSettingActivity;
import com.galnobex.app.ui.redPack.EveryRedPackActivity;
import com.galnobex.app.ui.web.CommonWebViewActivity;
import com.galnobex.app.ui.wechat.WeChatCustomerActivity;
import com.galnobex.app.ui.youthmode.YouthModeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** RouterChainUtil.parseChain: the "in://" routes of the me tab's menus. */
public class RouterChainUtilTest extends MeTestBase {

    private Intent route(String address) {
        RouterChainUtil.parseChain(main, address);
        // Idling the main looper lets posted launches run before the check; without it, a route
        // that starts its screen a little later would come back as null.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    @Test
    public void everyRouteOpensItsScreen() {
        openMeTab("13800000020");
        // Camera and microphone are granted up front, so no route in the table is held back
        // waiting for these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // A LinkedHashMap keeps the insertion order, so the routes run in the order listed.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("in://myAttentionList", MyAttentionActivity.class);
        screens.put("in://myFansList", MyFansActivity.class);
        screens.put("in://myVisitorList", MyVisitorActivity.class);
        screens.put("in://taskCenter", EveryRedPackActivity.class);
        screens.put("in://myAccount", MyNewAccountActivity.class);
        screens.put("in://identifyCenter", IdentityCenterActivity.class);
        screens.put("in://rechargeCenter", TopUpMoneyActivity.class);
        screens.put("in://sayHelloSetting", SayHelloSettingActivity.class);
        screens.put("in://privacySetting", PrivacySettingActivity.class);
        screens.put("in://faceSetting", FaceSettingActivity.class);
        screens.put("in://youthModeSetting", YouthModeActivity.class);
        screens.put("in://helpCenter", HelpCenterActivity.class);
        screens.put("in://settingCenter", SettingActivity.class);
        screens.put("in://weixinkefu", WeChatCustomerActivity.class);
        screens.put("in://myDynamicList", UserDynamicActivity.class);
        screens.put("in://myFeedBack", FeedBackActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> e : screens.entrySet()) {
            Intent next = route(e.getKey());
            // The address is the assertion message, and a route that starts nothing is compared as
            // null. A failing route therefore names its address instead of throwing on a null
            // intent.
            assertEquals(e.getKey(), e.getValue().getName(), next == null ? null : next.getComponent().getClassName());
        }

        Intent share = route("in://inviteShare");
        assertEquals(CommonWebViewActivity.class.getName(), share.getComponent().getClassName());
        // The invite URL is built from the config ApiUrls.BASE, not from the imported api ApiUrls,
        // and carries the logged-in user's id, 20.
        assertEquals(com.galnobex.app.base.config.ApiUrls.BASE + "h5/invite.html?user_id=20", share.getStringExtra("url"));
        Intent kefu = route("in://contactKefu");
        assertEquals(ChatActivity.class.getName(), kefu.getComponent().getClassName());
        assertEquals(ApiUrls.IM_KEFU_ACCOUNT, kefu.getStringExtra("im_account"));
        // This route starts no activity; it shows a PayDialog instead.
        assertNull(route("in://rechargeCenterHs"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
    }

    @Test
    public void emptyAndUnknownRoutesToastAndOtherAddressesAreIgnored() {
        openMeTab("13800000020");
        assertNull(route(""));
        assertEquals("无效路由地址~", ShadowToast.getTextOfLatestToast());
        assertNull(route("in://luckyDraw"));
        assertEquals("暂不支持此路由地址~", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts first means the null below proves that the web address showed no
        // toast at all.
        ShadowToast.reset();
        assertNull(route("https://www.example.com/"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceSettingAsksForIdentityUntilTheUserIsVerified() {
        openMeTab("13800000020");
        // An unverified user gets no screen, only the identity dialog. Confirming that dialog
        // opens the identity center.
        assertNull(route("in://myPriceSetting"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof IdentityTipDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertOpens(IdentityCenterActivity.class);

        login("13900000010");   // verified
        // For the verified user the route starts its screen only after waiting. The intent is
        // caught inside the lambda through a one-element array, because a lambda cannot assign a
        // local variable.
        RouterChainUtil.parseChain(main, "in://myPriceSetting");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(ChargeSettingActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void followAndFansListsShowTheServersUsers() {
        openMeTab("13800000020");
        // The expected counts come from the follow data the test server holds for user 20.
        assertListSize(open(MyAttentionActivity.class, route("in://myAttentionList")), 2);   // 20 follows 10, 11
        assertListSize(open(MyFansActivity.class, route("in://myFansList")), 1);             // 10 follows 20
    }

    private static void assertListSize(Activity screen, int size) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter can still be unset just after the screen opens, so it is checked for null
        // before it is counted.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == size);
    }
}
