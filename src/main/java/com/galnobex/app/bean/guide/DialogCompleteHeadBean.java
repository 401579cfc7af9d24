/*
 * Read-only holder for a dialog's title and content strings, with no setters.
 */
package com.galnobex.app.bean.guide;

public class DialogCompleteHeadBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
