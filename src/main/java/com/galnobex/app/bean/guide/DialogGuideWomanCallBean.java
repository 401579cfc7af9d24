/*
 * Read-only holder for a target user_id and a tip text, with no setters.
 */
package com.galnobex.app.bean.guide;

public class DialogGuideWomanCallBean {
    private int user_id;
    private String tip;

    public int getUser_id() {
        return user_id;
    }

    public String getTip() {
        return tip;
    }
}
