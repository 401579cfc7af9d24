/*
 * Holds toUserId as an Integer, so unlike an int it can be null.
 */
package com.galnobex.app.bean.guide;

public class GuideAuthorCallCacheBean {
    private Integer toUserId;

    public Integer getToUserId() {
        return toUserId;
    }
}
