/*
 * Describes one binding entry as a type string, a name and an int is_bind value, all read-only;
 * BindOtherInfoBean holds a list of these.
 */
package com.galnobex.app.bean.login;

public class BindOtherAccountBean {
    private String type;
    private String name;
    private int is_bind;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIs_bind() {
        return is_bind;
    }
}
