/*
 * Holds the result of a login: a token string, a nested UserInfoBean with the user's profile and
 * counters, a nested ImInfoBean with an IM token and account, and an int fix_profile value. The
 * top level and ImInfoBean are read-only. Inside UserInfoBean only the avatar has a setter, so a
 * caller can swap the avatar on a kept copy without rebuilding the rest.
 */
package com.galnobex.app.bean.login;

public class LoginBean {
    private String token;
    private UserInfoBean user_info;
    private ImInfoBean im_info;
    private int fix_profile;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public ImInfoBean getIm_info() {
        return im_info;
    }

    public int getFix_profile() {
        return fix_profile;
    }

    /**
     * All counts here are ints, so a count absent from the filled data reads as 0 and cannot be
     * told apart from a real zero.
     */
    public static class UserInfoBean {
        private int user_id;
        private String nick_name;
        private String avatar;
        private int gender;
        private int avatar_status;
        private String user_profile_id;
        private int level;
        private int show_coin;
        private int follow_num;
        private int fans_num;
        private int visit_num;
        private int trends_num;
        private String reward_img;
        private String invite_link;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * The only writable field in the whole login data; the new avatar is stored as given,
         * including null.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getAvatar_status() {
            return avatar_status;
        }

        public String getUser_profile_id() {
            return user_profile_id;
        }

        public int getLevel() {
            return level;
        }

        public int getShow_coin() {
            return show_coin;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getVisit_num() {
            return visit_num;
        }

        public int getTrends_num() {
            return trends_num;
        }

        public String getReward_img() {
            return reward_img;
        }

        public String getInvite_link() {
            return invite_link;
        }
    }

    /**
     * Keeps the IM credentials separate from the app token above; both strings are null until
     * filled.
     */
    public static class ImInfoBean {
        private String im_token;
        private String im_account;

        public String getIm_token() {
            return im_token;
        }

        public String getIm_account() {
            return im_account;
        }
    }
}
