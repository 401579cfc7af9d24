package com.galnobex.app.event;

/**
 * A tab tapped again quickly; tag names the tab ("main" scrolls the home list to the top).
 */
public class FastClickEvent {
    public String tag;

    public FastClickEvent(String tag) {
        this.tag = tag;
    }
}
