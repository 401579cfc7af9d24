/*
 * Wraps only a nested ListBean that holds a user's id, nickname and avatar; the outer class has no
 * fields, so callers work with ListBean directly.
 */
package com.galnobex.app.bean.home;

public class RecListBean {
    public static class ListBean {
        private int user_id;
        private String nick_name;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
