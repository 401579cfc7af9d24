/*
 * Record of a user id and a time, both set only through the constructor and read back through
 * getters.
 */
package com.galnobex.app.bean.guide;

/**
 * time is in milliseconds.
 */
public class GuideCacheBean {
    private int userId;
    private long time;

    public GuideCacheBean(int userId, long time) {
        this.userId = userId;
        this.time = time;
    }

    public int getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }
}
