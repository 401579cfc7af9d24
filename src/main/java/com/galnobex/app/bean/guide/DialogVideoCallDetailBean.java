/*
 * Read-only details for a video call prompt: the other user's id, nickname and avatar, the integer
 * video_price and the integer free_call_coupon, none of them with a setter.
 */
package com.galnobex.app.bean.guide;

public class DialogVideoCallDetailBean {
    private int user_id;
    private String nick_name;
    private String avatar;
    private int video_price;
    private int free_call_coupon;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVideo_price() {
        return video_price;
    }

    public int getFree_call_coupon() {
        return free_call_coupon;
    }
}
