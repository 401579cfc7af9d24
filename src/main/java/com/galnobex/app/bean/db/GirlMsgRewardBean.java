package com.galnobex.app.bean.db;

/**
 * star_time and end_time are in seconds; content is a format pattern taking the seconds left.
 */
public class GirlMsgRewardBean {
    private long star_time;
    private long end_time;
    private String rece_userid;
    private String content;

    public long getStar_time() {
        return star_time;
    }

    public void setStar_time(long star_time) {
        this.star_time = star_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getRece_userid() {
        return rece_userid;
    }

    public String getContent() {
        return content;
    }
}
