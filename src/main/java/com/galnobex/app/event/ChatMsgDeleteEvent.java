/*
 * Carries an int position and a target id string. Both are set in the constructor and can be
 * replaced through setters.
 */
package com.galnobex.app.event;

public class ChatMsgDeleteEvent {
    private int position;
    private String targetId;

    public ChatMsgDeleteEvent(int position, String targetId) {
        this.position = position;
        this.targetId = targetId;
    }

    public int getPosition() {
        return position;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
