/*
 * Holds the pay_status string and the total_coin int of a top-up order, both read-only.
 */
package com.galnobex.app.bean.me;

/**
 * 充值下单结果：pay_status 为 "PAID" 时金币已到账
 */
public class PayOrderBean {
    private String pay_status;
    private int total_coin;

    public String getPay_status() {
        return pay_status;
    }

    public int getTotal_coin() {
        return total_coin;
    }
}
