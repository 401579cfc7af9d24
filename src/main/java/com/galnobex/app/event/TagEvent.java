/*
 * Carries an int tag id and whether that tag is chosen. setTagId and setChoice update them after
 * construction.
 */
package com.galnobex.app.event;

public class TagEvent {

    private int tagId;
    private boolean isChoice;

    public TagEvent(int tagId, boolean isChoice) {
        this.tagId = tagId;
        this.isChoice = isChoice;
    }

    public int getTagId() {
        return tagId;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
