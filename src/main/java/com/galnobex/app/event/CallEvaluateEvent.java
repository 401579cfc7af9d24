/*
 * Carries one int call duration in minutes, set at construction and changeable through
 * setCallMinute.
 */
package com.galnobex.app.event;

public class CallEvaluateEvent {
    private int callMinute;//通话时长

    public CallEvaluateEvent(int callMinute) {
        this.callMinute = callMinute;
    }

    public int getCallMinute() {
        return callMinute;
    }

    public void setCallMinute(int callMinute) {
        this.callMinute = callMinute;
    }
}
