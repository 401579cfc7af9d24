/*
 * Holds one user's summary data: id, avatar, nickname, intro text, several int status values, a
 * tag list, an IM account, a chat type and a city. Most fields can only be read from outside. Only
 * tags, is_followed and chat_type have setters, so those three are the values a caller can change
 * on an entry once it has been filled. Int fields stay 0 and references stay null until something
 * fills them.
 */
package com.galnobex.app.bean.home;

import java.util.List;

public class ItemUserInfoBean {
    private int user_id;
    private String avatar;
    private String nick_name;
    private String self_intro;
    private int online_status;
    private int real_avatar;
    private int person_vrfy;
    /**
     * Returned as-is by getTags, so every caller shares this same list with the bean.
     */
    private List<String> tags;
    private int status;
    private int gender;
    private int is_followed;
    private int age;
    private String im_account;
    private String chat_type;
    private String city;

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getPerson_vrfy() {
        return person_vrfy;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getStatus() {
        return status;
    }

    public int getGender() {
        return gender;
    }

    public int getIs_followed() {
        return is_followed;
    }

    /**
     * Lets a caller change the follow flag in place on an existing entry; nothing here checks
     * which int is stored.
     */
    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getAge() {
        return age;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getChat_type() {
        return chat_type;
    }

    /**
     * Replaces the chat type string in place; null is accepted and stored as is.
     */
    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public String getCity() {
        return city;
    }
}
