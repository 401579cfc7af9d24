/*
 * Holds one string code, set at construction and readable afterwards; the class has no setter.
 */
package com.galnobex.app.bean.message;

public class EventBean {
    private String code;

    public EventBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
