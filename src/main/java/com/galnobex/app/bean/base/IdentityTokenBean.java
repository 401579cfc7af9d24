/*
 * Read-only holder for the verfy_token string, with no setter.
 */
package com.galnobex.app.bean.base;

public class IdentityTokenBean {
    private String verfy_token;

    public String getVerfy_token() {
        return verfy_token;
    }
}
