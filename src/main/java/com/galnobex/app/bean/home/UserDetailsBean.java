package com.galnobex.app.bean.home;

public class UserDetailsBean {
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

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
