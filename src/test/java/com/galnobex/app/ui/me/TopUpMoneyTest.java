/*
 * Checks the app's paths to buying coins against the test server, whose payment step reports the
 * order unpaid. The paths are the top-up screen reached by a router link, the fast pay dialog, the
 * discount offer, the youth-mode block and the recharge tip pushed as an IM command. Each paying
 * test ends by asking the server for the balance through serverCoins, so a screen that merely
 * keeps showing the old number is not enough. Account 20 holds 500 coins and the youth-mode
 * account holds 10.
 */
package com.galnobex.app.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.base.config.AppConfig;
import com.galnobex.app.dialog.DiscountPayDialog;
import com.galnobex.app.dialog.PayDialog;
import com.galnobex.app.dialog.RechargeTipDialog;
import com.galnobex.app.dialog.YouthModeLimitDialog;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.utils.RouterChainUtil;
import com.galnobex.app.utils.RouterUtilKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.stub.ImCloud;

/** Top-up: the package list comes from the server; the payment service answers unpaid. */
public class TopUpMoneyTest extends MeTestBase {

    /**
     * The toast each paying path shows once the payment service answers that the order was not
     * paid.
     */
    private static final String UNPAID = "支付未完成，金币未到账";

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void topUpScreenListsThePackagesAndPayingLeavesTheCoinsUnchanged() {
        openMeTab("13800000020");
        // The router link queues the top-up screen, which is then built from that intent.
        RouterChainUtil.parseChain(main, "in://rechargeCenter");
        TopUpMoneyActivity topUp = open(TopUpMoneyActivity.class, nextStarted());
        RecyclerView list = topUp.findViewById(R.id.recycler_view);
        TextView coins = topUp.findViewById(R.id.tv_coin);
        // Four packages from the server, and the balance shown as 500.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && text(coins).equals("500"));

        click(topUp.findViewById(R.id.tv_pay));
        waitFor(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("500", text(coins));
        // The server's own balance is checked as well, so the shown number alone cannot pass.
        assertEquals(500, serverCoins());
    }

    @Test
    public void fastPayDialogPaysTheChosenPackageUnpaid() {
        openMeTab("13800000020");
        // This link shows a dialog on the main page instead of starting a screen.
        RouterChainUtil.parseChain(main, "in://rechargeCenterHs");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        RecyclerView list = pay.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Lays out the dialog's list so that a view holder exists for position 2.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        // Selects the third package through its money area; its coin label then reads 980.
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_money));
        TextView third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_one_jinbi);
        assertEquals("980", text(third));

        click(pay.findViewById(R.id.tv_pay));
        waitFor(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        // The dialog's own balance stays at 500 after the unpaid order.
        assertEquals("500", text(pay.findViewById(R.id.tv_coin)));
        assertEquals(500, serverCoins());
    }

    @Test
    public void discountOfferIsPaidUnpaidToo() {
        openMeTab("13800000020");
        // An empty price shows no dialog at all.
        RouterUtilKt.showDisCountPayDialog(main, "", "100");
        assertNull(ShadowDialog.getLatestDialog());
        RouterUtilKt.showDisCountPayDialog(main, "6", "100");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(offer), offer instanceof DiscountPayDialog);
        // The offer's text is built from the price and coin arguments, 6 and 100.
        assertEquals("仅需6元，即得100金币", text(offer.findViewById(R.id.tv_hint)));
        click(offer.findViewById(R.id.tv_ok));
        waitFor(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, serverCoins());
    }

    @Test
    public void youthModeBlocksPaying() {
        // the app's own flag: the limit dialog instead of an order
        openMeTab("13800000020");
        // The flag is static, so the finally block resets it for the rest of this test and for
        // later tests.
        AppConfig.isTeenModeOpen = true;
        try {
            RouterUtilKt.showDisCountPayDialog(main, "6", "100");
            assertTrue(ShadowDialog.getLatestDialog() instanceof YouthModeLimitDialog);
        } finally {
            AppConfig.isTeenModeOpen = false;
        }
        // a user in youth mode on the server: the order is refused with the limit dialog
        login("13900000017");
        // Built without an intent, after logging in as the youth-mode account 13900000017.
        TopUpMoneyActivity topUp = open(TopUpMoneyActivity.class, null);
        RecyclerView list = topUp.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        click(topUp.findViewById(R.id.tv_pay));
        // The owner check tells this dialog apart from the one shown earlier on the main page.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof YouthModeLimitDialog
                && ShadowDialog.getLatestDialog().getOwnerActivity() != main);
        assertFalse(UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        // The refused order leaves this account's 10 coins unchanged.
        assertEquals(10, serverCoins());
    }

    @Test
    public void rechargeTipCommandLeadsToTopUp() {
        // IM is initialised first, so the login connects and commands can be delivered.
        MyApplication.getInstance().initSDK();
        openMeTab("13800000020");
        // The command is delivered only after the IM client is connected as u20, the IM account of
        // user 20.
        waitFor(() -> "u20".equals(RongIMClient.getInstance().getCurrentUserId()));
        ImCloud.deliverCommand("u1", "u20", "msg_pop_recharge_tip",
                "{\"msg_type\":\"msg_pop_recharge_tip\",\"msg_obj\":{\"tip1\":\"首充特惠\",\"tip2\":\"私信不限量\"}}");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RechargeTipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("首充特惠", text(tip.findViewById(R.id.tv_title)));
        // The hint is tip2 followed by a fixed coupon line.
        assertEquals("私信不限量\n获得3分钟免费音视频通话优惠券", text(tip.findViewById(R.id.tv_hint)));
        click(tip.findViewById(R.id.tv_ok));
        assertFalse(tip.isShowing());
        // Confirming closes the tip and starts the top-up screen.
        assertOpens(TopUpMoneyActivity.class);
    }
}
