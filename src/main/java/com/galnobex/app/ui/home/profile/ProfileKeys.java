/*
 * String keys naming user profile fields: tags, love tags, poster image and video, video duration,
 * city and birthday.
 */
package com.galnobex.app.ui.home.profile;

public class ProfileKeys {
    // 用户资料 ：个人主页
    public static final String TAGS = "tags";
    // 用户情感标签
    public static final String LOVE_TAGS = "love_tags";
    // 用户上传视频封面图
    public static final String POSTER = "poster";
    // 用户上传视频封面对应就的视频
    public static final String POSTER_VIDEO = "poster_video";
    /**
     * Paired with POSTER_VIDEO to hold that video's length.
     */
    public static final String POSTER_VIDEO_DURATION = "poster_video_duration";
    public static final String CITY = "city";
    public static final String BIRTHDAY = "birthday";
}
