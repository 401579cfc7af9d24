/*
 * Read-only holder for one gift_url string, with no setter.
 */
package com.galnobex.app.bean.base;

public class ChatAccostBean {
    private String gift_url;

    public String getGift_url() {
        return gift_url;
    }
}
