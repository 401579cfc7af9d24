/*
 * Holds one int status and exposes it read-only; it stays 0 until filled.
 */
package com.galnobex.app.bean.home;

public class YouthModeBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
