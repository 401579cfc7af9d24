/*
 * Holds the names used for Umeng event reporting and sends one event with a page name and a label.
 * Most event ids such as LOGIN_AUTO have a readable partner with the _NAME suffix. The
 * *_ACTIVITY_NAME, *_FRAGMENT_NAME and PUSH_DIALOG_NAME constants have no id partner.
 */
package com.galnobex.app.utils;

import com.galnobex.app.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计事件
 */
public class UmEvent {
    public static final String LOGIN_ACTIVITY_NAME = "登录页";
    public static final String LOGIN_AUTO = "login_auto";
    public static final String LOGIN_AUTO_NAME = "一键登录";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGIN_SUCCESS_NAME = "登录成功";
    public static final String MESSAGE_FRAGMENT_NAME = "消息";
    public static final String MESSAGE_CHAT_DETI_CALL_VIDEO = "msg_chat_call_video";
    public static final String MESSAGE_CHAT_DETI_CALL_VIDEO_NAME = "私聊-视频通话";
    public static final String MESSAGE_CHAT_DETI_CALL_VOICE = "msg_chat_call_voice";
    public static final String MESSAGE_CHAT_DETI_CALL_VOICE_NAME = "私聊-语音通话";
    public static final String PUSH_DIALOG_NAME = "弹窗";
    public static final String PD_DAY_GIFS_CLOSE_PAY = "pd_day_gifts_close_pay";
    public static final String PD_DAY_GIFS_CLOSE_PAY_NAME = "每日礼包-关闭";
    public static final String PD_DAY_GIFS_GO_PAY = "pd_day_gifts_go_pay";
    public static final String PD_DAY_GIFS_GO_PAY_NAME = "每日礼包-去充值";
    public static final String USER_INFO_ACTIVITY_NAME = "用户主页";
    public static final String USER_HPAGE_VIDEO_CALL = "user_hpage_video_call";
    public static final String USER_HPAGE_VIDEO_CALL_NAME = "主页-视频通话";

    public static void onEventObject(String eventId, String pageName, String label) {
        Map<String, Object> map = new HashMap<>();
        // The page and label go in as the attributes "page" and "label", so each event carries its
        // id plus these two values; null values are put in as null.
        map.put("page", pageName);
        map.put("label", label);
        // Uses the application instance, so it can be called without an activity.
        MobclickAgent.onEventObject(MyApplication.getInstance(), eventId, map);
    }
}
