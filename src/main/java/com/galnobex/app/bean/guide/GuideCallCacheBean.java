/*
 * Read-only holder for a target user id and a show flag.
 */
package com.galnobex.app.bean.guide;

public class GuideCallCacheBean {
    private int toUserId;
    private boolean show;

    public int getToUserId() {
        return toUserId;
    }

    public boolean isShow() {
        return show;
    }
}
