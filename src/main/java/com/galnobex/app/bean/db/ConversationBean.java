/*
 * Record of a conversation peer: IM account, user id, nickname, avatar and integer gender. Only
 * the IM account has a setter; the other fields are read-only.
 */
package com.galnobex.app.bean.db;

public class ConversationBean {
    private String im_account;
    private int user_id;
    private String nick_name;
    private String avatar;
    private int gender;

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }
}
