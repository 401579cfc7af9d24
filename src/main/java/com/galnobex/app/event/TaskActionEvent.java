/*
 * Carries an action string, set at construction or through setAction.
 */
package com.galnobex.app.event;

public class TaskActionEvent {
    private String action;

    public TaskActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        // A null action reads back as an empty string.
        return action == null ? "" : action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
