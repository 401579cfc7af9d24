package com.galnobex.app.event;

/**
 * A main tab was selected; tag names the tab ("me" for the own page).
 */
public class MainTabEvent {
    public String tag;

    public MainTabEvent(String tag) {
        this.tag = tag;
    }
}
