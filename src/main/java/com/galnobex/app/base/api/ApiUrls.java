package com.galnobex.app.base.api;

/**
 * Second set of server addresses and keys. Its URLs use the same base as
 * {@link com.galnobex.app.base.config.ApiUrls}.
 */
public class ApiUrls {

    private static final String BASE = com.galnobex.app.base.config.ApiUrls.BASE;

    public static final String CHANNEL = "1001";
    public static final String IM_KEFU_ACCOUNT = com.galnobex.app.base.config.ApiUrls.HELP_IM_ACCOUNT;
    public static final String agoraAppId = com.galnobex.app.base.config.ApiUrls.AGORA_APP_ID;
    /** Use the MeiHu beauty screen instead of the plain face settings. */
    public static boolean useMHui = false;

    // Lists
    public static final String USER_LIST_MAN = BASE + "user/listMan";
    public static final String USER_LIST_WOMAN = BASE + "user/listWoman";
    public static final String ATTENTION_LIST = BASE + "user/attentionList";
    public static final String FANS_LIST = BASE + "user/fansList";
    /** 密友: the users who follow me and whom I follow. */
    public static final String FRIEND_LIST = BASE + "user/friendList";
    public static final String USER_FOLLOW = BASE + "user/follow";
    public static final String FOLLOW_USER = BASE + "user/followUser";
    /** Another user's profile (user detail page): profile_user_id. */
    public static final String USER_DETAIL = BASE + "user/detail";

    // Moments
    public static final String DYNAMIC_LIST = BASE + "moment/list";
    public static final String MOMENT_LIKE = BASE + "moment/like";
    public static final String DELETE_MOMENT = BASE + "moment/delete";
    /** One moment (moment detail page): moment_id. */
    public static final String DYNAMIC_DETAIL = BASE + "moment/detail";
    /** Report a user or a moment: report_user_id, moment_id, reason. */
    public static final String REPORT = BASE + "moment/report";

    // Chat
    public static final String START_CHAT = BASE + "chat/start";
    public static final String heartDetailUrl = BASE + "chat/heartDetail";

    // Host application, accounts, identity, tasks
    public static final String SKILL_LIST = BASE + "host/skills";
    public static final String USER_APPLY_HOST = BASE + "host/apply";
    /** Unbind the third-party account. */
    public static final String A1 = BASE + "account/unbind";
    public static final String USER_IDENTITY_URL = BASE + "identity/status";
    public static final String IDENTITY_TOKEN = BASE + "identity/token";
    public static final String IDENTITY_RESULT = BASE + "identity/result";
    public static final String post_auth = BASE + "identity/manual";
    public static final String taskRewardUrl = BASE + "task/reward";

    // Calls
    public static final String callNext = BASE + "call/next";
    public static final String callStatusUrl = BASE + "call/status";
    public static final String stopHttpCallUrl = BASE + "call/stop";
    public static final String refreshCallUrl = BASE + "call/refresh";
    public static final String endSoundCallUrl = BASE + "call/endVoice";
    public static final String endVideoCallUrl = BASE + "call/endVideo";
}
