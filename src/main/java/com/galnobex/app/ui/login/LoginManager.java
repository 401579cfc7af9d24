/*
 * Holds, in one process-wide instance, the sex and invitation code of a registration;
 * LoginSetUserInfoActivity prefills its form from both and writes the sex back on every change.
 */
package com.galnobex.app.ui.login;

/**
 * 注册过程中的资料：性别与邀请码
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private int sex;
    private String invitationCode = "";

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
