/*
 * Read-only record of a nickname, avatar, gift name and gift image, all strings with no setters.
 */
package com.galnobex.app.bean.gift;

public class ReWardBean {
    private String nick_name;
    private String avatar;
    private String gift_name;
    private String gift_image;

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_image() {
        return gift_image;
    }
}
