/*
 * Holds one page of moments as a list of ListBean entries, each with its author's profile, text,
 * counters and flags, and optional media: two image lists, a VoiceBean or a VideoBean. Only
 * chat_type, is_followed, is_liked and like_num have setters, so these are the fields that can
 * change on an entry after it is built; every other field is read-only. The nested voice and video
 * records each hold a link and an integer duration, and video adds width and height.
 */
package com.galnobex.app.bean.dynamic;

import java.util.List;

public class DynamicListBean {
    /**
     * There is no setter, so this stays null unless filled by other means; callers must check
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int user_id;
        private String im_account;
        private String avatar;
        private String nick_name;
        private String pub_time;
        private String words;
        private int age;
        private int gender;
        private int online_status;
        private String chat_type;
        private int is_followed;
        private int is_liked;
        private int like_num;
        private int status;
        private int show_comment;
        private int comment_num;
        private int moment_type;
        private int moment_id;
        /**
         * thumb_images and images are separate lists; nothing here keeps them the same length or
         * non-null.
         */
        private List<String> thumb_images;
        private List<String> images;
        /**
         * voice and video are independent and either may be null; nothing here checks them against
         * moment_type.
         */
        private VoiceBean voice;
        private VideoBean video;

        public int getUser_id() {
            return user_id;
        }

        public String getIm_account() {
            return im_account;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getWords() {
            return words;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public int getOnline_status() {
            return online_status;
        }

        public String getChat_type() {
            return chat_type;
        }

        public void setChat_type(String chat_type) {
            this.chat_type = chat_type;
        }

        public int getIs_followed() {
            return is_followed;
        }

        /**
         * is_followed and is_liked are ints, not booleans, and their setters store any value
         * without checks.
         */
        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * like_num is stored as given; keeping it in step with is_liked is up to the caller.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getStatus() {
            return status;
        }

        public int getShow_comment() {
            return show_comment;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getMoment_type() {
            return moment_type;
        }

        public int getMoment_id() {
            return moment_id;
        }

        public List<String> getThumb_images() {
            return thumb_images;
        }

        public List<String> getImages() {
            return images;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public VideoBean getVideo() {
            return video;
        }

        public static class VoiceBean {
            private int duration;
            private String link;

            public int getDuration() {
                return duration;
            }

            public String getLink() {
                return link;
            }
        }

        /**
         * Width and height are plain ints with no check, so either may be zero.
         */
        public static class VideoBean {
            private String link;
            private int width;
            private int height;
            private int duration;

            public String getLink() {
                return link;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getDuration() {
                return duration;
            }
        }
    }
}
