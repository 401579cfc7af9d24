/*
 * Drives youth mode end to end in one test. It opens the youth-mode screen through a router
 * address and switches the mode on, then checks that paying on the top-up screen is stopped by the
 * limit dialog. It then switches the mode off and checks that paying gets as far as the "payment
 * not finished" toast. Both activities stay open for the whole test, so the same views are clicked
 * again after the mode changes.
 */
package com.galnobex.app.ui.youthmode;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.config.AppConfig;
import com.galnobex.app.dialog.YouthModeLimitDialog;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.ui.me.MeTestBase;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.utils.RouterChainUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Youth mode: the settings screen turns it on and off; paying follows it. */
public class YouthModeActivityTest extends MeTestBase {

    @Test
    public void turnedOnItBlocksPayingAndTurnedOffPayingGoesThrough() {
        openMeTab("13800000020");
        RouterChainUtil.parseChain(main, "in://youthModeSetting");
        YouthModeActivity youth = open(YouthModeActivity.class, nextStarted());
        TextView status = youth.findViewById(R.id.tv_status);
        waitFor(() -> "青少年模式未开启".equals(status.getText().toString()));
        click(youth.findViewById(R.id.tv_switch));
        waitFor(() -> "青少年模式已开启".equals(status.getText().toString()));

        TopUpMoneyActivity topUp = open(TopUpMoneyActivity.class, null);
        RecyclerView list = topUp.findViewById(R.id.recycler_view);
        // The pay click waits until the top-up list holds its four items, so there is an item to
        // pay for when the click comes.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        click(topUp.findViewById(R.id.tv_pay));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof YouthModeLimitDialog);

        // a new session reads the mode where it starts
        AppConfig.isTeenModeOpen = false;
        // The flag is cleared by hand and a fresh MainActivity is opened. Waiting for the flag to
        // turn true again shows that startup reads the mode back, rather than the old value
        // carrying over.
        open(MainActivity.class, null);
        waitFor(() -> AppConfig.isTeenModeOpen);

        click(youth.findViewById(R.id.tv_switch));
        waitFor(() -> "青少年模式未开启".equals(status.getText().toString()));
        click(topUp.findViewById(R.id.tv_pay));
        // With the mode off, the click is no longer stopped by the limit dialog. The
        // payment-not-finished toast is the furthest this run gets.
        waitFor(() -> "支付未完成，金币未到账".equals(ShadowToast.getTextOfLatestToast()));
    }
}
