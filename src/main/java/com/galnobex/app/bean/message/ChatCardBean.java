/*
 * Holds a user profile card: id, nickname, avatar, real_avatar, age, gender, intro, a poster list,
 * a close_value double and a followed int. close_value and followed have setters, so a card can be
 * updated in place without being reloaded. All other values stay as filled.
 */
package com.galnobex.app.bean.message;

import java.util.List;

public class ChatCardBean {
    private int user_id;
    private String nick_name;
    private String avatar;
    private int real_avatar;
    private int age;
    private int gender;
    private String self_intro;
    private List<String> posters;
    /**
     * Kept as a double, matching ChatBean.close_value, which is a separate copy that this setter
     * does not touch.
     */
    private double close_value;
    private int followed;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public List<String> getPosters() {
        return posters;
    }

    public double getClose_value() {
        return close_value;
    }

    public void setClose_value(double close_value) {
        this.close_value = close_value;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }
}
