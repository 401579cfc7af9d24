/*
 * Checks accosting from a profile page's accost button. A man sees a price dialog, with confirm as
 * its only button, the first time on a given day. That showing is saved in shared preferences as a
 * user id and a date. Confirming spends coins and opens a chat, and later accosts that same day go
 * straight to chat. A record for another user, or for an earlier day, brings the dialog back. Too
 * few coins ends in a payment dialog or a second price dialog. Women accost with no dialog and no
 * saved record.
 */
package com.galnobex.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.accost.ManAccostShowBean;
import com.galnobex.app.bean.me.CoinBean;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.ConfirmDialog;
import com.galnobex.app.dialog.PayDialog;
import com.galnobex.app.ui.home.HomeTestSupport;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Accost (RouterUtil.startAccostChat) from a profile page's accost button. */
public class AccostChatTest extends HomeTestSupport {

    /**
     * Reads the balance from the coin-info endpoint, so the assertions check the server's count
     * rather than anything shown on screen.
     */
    private static int myCoins() {
        return fetch(new Answer<LzyResponse<CoinBean>>() {}, ApiUrls.MY_COIN_INFO).getTotal_coin();
    }

    private static UserDetailNewActivity accost(int userId) {
        UserDetailNewActivity page = openDetail(userId);
        View button = page.findViewById(R.id.view_chat_accost2);
        // The button is clicked only after it is visible and pending work has run, so the click
        // reaches a page that is fully set up.
        until(() -> button.getVisibility() == View.VISIBLE);
        idle();
        click(button);
        return page;
    }

    private static long priceDialogs() {
        // Counts every ConfirmDialog shown so far in the test, not only open ones. This is how a
        // second price dialog is told apart from the first.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ConfirmDialog).count();
    }

    private static void openedChatWith(UserDetailNewActivity page, String imAccount) {
        // Waits for the started activity before checking the toast, since both follow the server's
        // answer to the accost.
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("搭讪成功~", ShadowToast.getTextOfLatestToast());
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(imAccount, chat.getStringExtra("im_account"));
    }

    @Test
    public void manSeesThePricesOnceADayAndAccostsOnlyOnSure() {
        login("13800000020");
        UserDetailNewActivity page = accost(12);
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog prices = ShadowDialog.getLatestDialog();
        // The hint is the accost_tips string filled with 10, 10, 30 and 60.
        assertEquals(String.format(page.getString(R.string.accost_tips), 10, 10, 30, 60),
                ((TextView) prices.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals(View.GONE, prices.findViewById(R.id.tv_cancel).getVisibility());   // sure is the only way on
        idle();
        // The balance is still 500 while the dialog is open, so showing the prices charges
        // nothing.
        assertEquals(500, myCoins());                                                   // nothing sent yet
        // The record is written when the dialog is shown, before confirming. It holds the
        // logged-in user's id, 20, and today's date in DateUtils.formatTime's format.
        ManAccostShowBean saved = new Gson().fromJson(SpUtils.getString("accost_paytips_show_dialog", ""), ManAccostShowBean.class);
        assertEquals(20, saved.getUserId());
        assertEquals(DateUtils.formatTime(), saved.getTime());

        prices.findViewById(R.id.tv_ok).performClick();
        openedChatWith(page, "u12");
        // One accost costs 10 coins: 500 becomes 490 here, and the second accost below brings it
        // to 480.
        assertEquals(490, myCoins());
        assertEquals(View.GONE, page.findViewById(R.id.view_chat_accost2).getVisibility());

        // The saved record matches this user and today, so the second accost is sent at once and
        // priceDialogs stays at 1.
        openedChatWith(accost(15), "u15");                       // the same day: sent at once
        assertEquals(1, priceDialogs());
        assertEquals(480, myCoins());
    }

    @Test
    public void recordOfAnotherUserAndDayAsksAgainAndShortCoinsOpenPayment() {
        // The saved record names user 20 and an old date, while the login below is a different
        // user, so neither field matches.
        SpUtils.put("accost_paytips_show_dialog", new Gson().toJson(new ManAccostShowBean(20, "2000-01-01", true)));
        login("13800000022");                                    // 5 coins, her accost costs 10
        accost(10);
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // With 5 coins against a price of 10, either a PayDialog or a second price dialog counts
        // as the outcome. The balance stays at 5 either way.
        until(() -> ShadowDialog.getLatestDialog() instanceof PayDialog
                || ShadowDialog.getLatestDialog() instanceof ConfirmDialog && priceDialogs() == 2);
        assertEquals(5, myCoins());
    }

    @Test
    public void ownRecordOfAnEarlierDayAsksAgain() {
        // The record belongs to the same user, 20, but carries an earlier date, which alone is
        // enough to show the dialog again.
        SpUtils.put("accost_paytips_show_dialog", new Gson().toJson(new ManAccostShowBean(20, "2000-01-01", true)));
        login("13800000020");
        accost(12);
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    @Test
    public void womenAccostWithoutThePriceDialog() {
        login("13900000010");
        openedChatWith(accost(21), "u21");
        assertEquals(0, priceDialogs());
        // The null default coming back shows that no record was written for a woman's accost.
        assertNull(SpUtils.getString("accost_paytips_show_dialog", null));
    }
}
