/*
 * Holds a full user profile: ids, nickname, avatar, int gender, age, online status, level and
 * identity values, intro text, chat type, tag and poster lists, and a follow flag. Only
 * is_followed and chat_type can be changed from outside, so a screen can update those in place
 * without rebuilding the object. The nested SkillsEntity is a separate record with skill,
 * description, icon and a selected int. SkillListBean in the me package reuses SkillsEntity as its
 * list element type.
 */
package com.galnobex.app.bean.home;

import java.util.List;

public class UserDetailsBean {
    private int user_id;
    private String im_account;
    private String nick_name;
    private String avatar;
    private int gender;
    private int age;
    private int online_status;
    private String self_intro;
    private int level;
    private int real_avatar;
    private int identity;
    private String chat_type;
    private List<String> tags;
    /**
     * Like tags, this list is returned directly by its getter, so callers see and share the same
     * list.
     */
    private List<String> posters;
    private int is_followed;

    public int getUser_id() {
        return user_id;
    }

    public String getIm_account() {
        return im_account;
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

    public int getAge() {
        return age;
    }

    public int getOnline_status() {
        return online_status;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public int getLevel() {
        return level;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getIdentity() {
        return identity;
    }

    public String getChat_type() {
        return chat_type;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getPosters() {
        return posters;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    /**
     * Independent of the outer profile fields; it is used as a list element, for example by
     * SkillListBean.
     */
    public static class SkillsEntity {
        private String skill;
        private String desc;
        private String icon;
        private int selected;

        public String getSkill() {
            return skill;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public int getSelected() {
            return selected;
        }

        /**
         * Marks an entry in place; any int is accepted, and changing one entry leaves the others
         * in a list untouched.
         */
        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
