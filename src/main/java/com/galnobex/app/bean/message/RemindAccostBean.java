/*
 * Holds a user id set at construction; the class exposes no getter for it.
 */
package com.galnobex.app.bean.message;

public class RemindAccostBean {
    private int userId;

    public RemindAccostBean(int userId) {
        this.userId = userId;
    }
}
