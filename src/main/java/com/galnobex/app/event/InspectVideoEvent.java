/*
 * Mutable holder for an action code, a status, a countdown, a channel id and a tip text. It is
 * built with no arguments and filled through setters.
 */
package com.galnobex.app.event;

public class InspectVideoEvent {
    private int action;
    private int status;
    private int countdown;//倒计时
    private String channelId;
    private String tip;

    public int getAction() {
        return action;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getStatus() {
        return status;
    }

    public String getTip() {
        // Returns an empty string when no tip was set, so callers never get null here.
        return tip==null?"":tip;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
