/*
 * Exposes type and chat_user_id through getters only; nothing in this class sets them.
 */
package com.galnobex.app.bean.message;

public class FreeTelTicket {
    private int type;
    private int chat_user_id;

    public int getType() {
        return type;
    }

    public int getChat_user_id() {
        return chat_user_id;
    }
}
