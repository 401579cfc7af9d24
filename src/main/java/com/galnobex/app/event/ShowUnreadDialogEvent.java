/*
 * Carries a long time value and a NomalConversation together. Both come from the constructor and
 * can be replaced through setters.
 */
package com.galnobex.app.event;

import com.galnobex.app.bean.message.NomalConversation;

public class ShowUnreadDialogEvent {

    private long time;//时长
    private NomalConversation mConversation;

    public ShowUnreadDialogEvent(long time, NomalConversation nomalConversation) {
        this.time = time;
        mConversation = nomalConversation;
    }

    public NomalConversation getConversation() {
        return mConversation;
    }

    public long getTime() {
        return time;
    }

    public void setConversation(NomalConversation conversation) {
        mConversation = conversation;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
