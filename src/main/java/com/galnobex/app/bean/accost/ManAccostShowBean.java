/*
 * Record of a user id, a time string and a show flag, set only through the constructor; only the
 * id and time can be read back.
 */
package com.galnobex.app.bean.accost;

public class ManAccostShowBean {
    private int userId;
    private String time;
    private boolean show;

    public ManAccostShowBean(int userId, String time, boolean show) {
        this.userId = userId;
        this.time = time;
        this.show = show;
    }

    public int getUserId() {
        return userId;
    }

    public String getTime() {
        return time;
    }
}
