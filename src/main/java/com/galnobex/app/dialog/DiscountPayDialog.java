/*
 * Offers a discounted top-up. Confirming passes money as "rmb" and coin as "coin" to
 * TopUpMoneyActivity.payOrder, whose order callback does nothing here.
 */
package com.galnobex.app.dialog;

import android.app.Activity;

import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;

import java.util.Map;

/**
 * 优惠充值：money 元得 coin 金币
 */
public class DiscountPayDialog extends ConfirmDialog {

    public DiscountPayDialog(Activity context, String money, String coin) {
        super(context, "限时优惠");
        setShowHint("仅需" + money + "元，即得" + coin + "金币");
        setOkText("立即充值");
        // Map.of throws a NullPointerException if money or coin is null, so both must be non-null
        // by the time OK is tapped.
        setOnSureListener(() -> TopUpMoneyActivity.payOrder(context, Map.of("rmb", money, "coin", coin), order -> {
        }));
    }
}
