/*
 * Holds one innerDesc string, read-only and null until filled.
 */
package com.galnobex.app.bean.login;

public class LoginPhoneStatusBean {
    private String innerDesc;

    public String getInnerDesc() {
        return innerDesc;
    }
}
