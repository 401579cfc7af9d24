/*
 * Keeps the current call's state in one lazily created shared instance: call type, peer user id, a
 * local-origin flag and the channel id. Values are set one at a time and reset by clearData.
 */
package com.galnobex.app.call;

public class CallSession {
    private int callType;
    private int userId;
    private boolean formLocal;
    private String channelId;//通道号

    private static volatile CallSession instance;

    public static CallSession getInstance() {
        if (instance == null) {
            synchronized (CallSession.class) {
                if (instance == null) {
                    instance = new CallSession();
                }
            }
        }
        return instance;
    }

    /**
     * Resets the user id, the origin flag and the channel. callType keeps its last value, and
     * channelId becomes an empty string, not null.
     */
    public void clearData() {
        userId = 0;
        formLocal = false;
        channelId = "";
    }

    public int getCallType() {
        // Turns the stored type into a flag: 0 stays 0, and any other value, such as 100, returns
        // 1.
        return callType == 0 ? 0 : 1;
    }

    public String getChannel_id() {
        return channelId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isFormLocal() {
        return formLocal;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setChannel_id(String channel_id) {
        this.channelId = channel_id;
    }

    public void setFormLocal(boolean formLocal) {
        this.formLocal = formLocal;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
