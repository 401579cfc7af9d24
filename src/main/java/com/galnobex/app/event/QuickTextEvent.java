package com.galnobex.app.event;

/**
 * A quick-reply text picked by the user, to be sent in the open chat.
 */
public class QuickTextEvent {
    private String text;

    public QuickTextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
