/*
 * Exposes canShow read-only; nothing here sets it, so it stays false until set from outside.
 */
package com.galnobex.app.bean.message;

public class NotifyRemindBean {
    private boolean canShow;

    public boolean isCanShow() {
        return canShow;
    }
}
