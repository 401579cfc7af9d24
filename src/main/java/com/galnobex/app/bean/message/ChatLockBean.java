/*
 * Holds one lock entry: a type string, an int locked value and a double need value, all read-only.
 */
package com.galnobex.app.bean.message;

public class ChatLockBean {
    private String type;
    private int locked;
    private double need;

    public String getType() {
        return type;
    }

    public int getLocked() {
        return locked;
    }

    public double getNeed() {
        return need;
    }
}
