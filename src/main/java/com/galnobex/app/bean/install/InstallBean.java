/*
 * Holds a single invite_code string, read-only and null until filled.
 */
package com.galnobex.app.bean.install;

public class InstallBean {
    private String invite_code;

    public String getInvite_code() {
        return invite_code;
    }
}
