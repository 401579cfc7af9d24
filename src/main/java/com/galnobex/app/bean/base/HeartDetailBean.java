/*
 * Read-only holder for a close_value string, a nested user record with avatar and integer gender,
 * and a list of detail entries, each a title with a list of string values. None of the fields at
 * any level has a setter, and each stays null or zero unless filled by other means.
 */
package com.galnobex.app.bean.base;

import java.util.List;

public class HeartDetailBean {
    private String close_value;
    private UserInfoBean user_info;
    private List<DetailBean> detail;

    public String getClose_value() {
        return close_value;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class UserInfoBean {
        private String avatar;
        private int gender;

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }
    }

    public static class DetailBean {
        private String title;
        private List<String> value;

        public String getTitle() {
            return title;
        }

        public List<String> getValue() {
            return value;
        }
    }
}
