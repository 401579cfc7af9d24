/*
 * Holds an invite code and an int expired value, both read-only, in a Serializable form.
 */
package com.galnobex.app.bean.invitationMan;

import java.io.Serializable;

public class InvitationBindInfoBean implements Serializable {
    /**
     * Pinning the ID stops Java serialization from computing one from the class shape. A computed
     * ID would change whenever members change and would reject older serialized copies.
     */
    private static final long serialVersionUID = 1L;

    private String invite_code;
    private int expired;

    public String getInvite_code() {
        return invite_code;
    }

    public int getExpired() {
        return expired;
    }
}
