/*
 * Wraps a ReWardBean given at construction. getReWardBean returns it and setReWardBean swaps it.
 */
package com.galnobex.app.event;

import com.galnobex.app.bean.gift.ReWardBean;

public class ReWardGiftEvent {
    private ReWardBean mReWardBean;

    public ReWardGiftEvent(ReWardBean bean) {
        mReWardBean = bean;
    }

    public ReWardBean getReWardBean() {
        return mReWardBean;
    }

    public void setReWardBean(ReWardBean reWardBean) {
        mReWardBean = reWardBean;
    }
}
