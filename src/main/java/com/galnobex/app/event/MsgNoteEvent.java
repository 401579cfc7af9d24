/*
 * Carries an IM account string, set in the constructor and replaceable through setImAccount.
 */
package com.galnobex.app.event;

public class MsgNoteEvent {
    private String imAccount;

    public MsgNoteEvent(String account) {
        this.imAccount = account;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }
}
