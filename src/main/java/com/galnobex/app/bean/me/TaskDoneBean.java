/*
 * Holds four read-only strings: task_id, title, content and coin. Here coin is a String, unlike
 * the int coin counts in CoinBean, so it has to be parsed before any arithmetic.
 */
package com.galnobex.app.bean.me;

public class TaskDoneBean {
    private String task_id;
    private String title;
    private String content;
    private String coin;

    public String getTask_id() {
        return task_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCoin() {
        return coin;
    }
}
