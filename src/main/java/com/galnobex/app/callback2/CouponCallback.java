package com.galnobex.app.callback2;

/**
 * Result of the free call coupon lookup.
 */
public interface CouponCallback {
    void onSuccess(int coupon);

    void onError();
}
