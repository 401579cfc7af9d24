package com.galnobex.app.base.config;

/**
 * Server addresses, shared settings and SDK keys. Every URL is built from {@link #BASE}, which
 * defaults to the local API server stand-in and can be changed with the system property
 * "galnobex.api.base". The response key {@link #AES_KEY} is shared with that server
 * (system property "galnobex.api.aes_key"). SDK keys are placeholders.
 */
public class ApiUrls {

    public static final String BASE = System.getProperty("galnobex.api.base", "http://127.0.0.1:18089/");

    /** Key of the AES encryption of every response's data (see callback.AESEncrypt). */
    public static final String AES_KEY = System.getProperty("galnobex.api.aes_key", "galnobex-local-key");

    // IM accounts of the official notice chat and of customer service
    public static final String OFFICIAL_IM_ACCOUNT = "sys_official";
    public static final String HELP_IM_ACCOUNT = "sys_service";

    // Install channel (replaced at run time by the install data) and one-time init guards
    public static String channel = "1001";
    public static boolean isInitSdk = false;
    public static boolean isInitJiYan = false;
    public static boolean isInitUmSdk = false;

    // SDK keys (placeholders)
    public static final String wxAppId = "wx-app-id-placeholder";
    public static final String wxAppSecret = "wx-app-secret-placeholder";
    public static final String qqAppId = "qq-app-id-placeholder";
    public static final String qqAppKey = "qq-app-key-placeholder";
    public static final String umAppKey = "um-app-key-placeholder";
    public static final String rongAppKey = "im-app-key-placeholder";
    public static final String smOrganization = "sm-organization-placeholder";
    public static final String shanyanAppId = "shanyan-app-id-placeholder";
    public static final String AGORA_APP_ID = "agora-app-id-placeholder";

    // Login and install
    public static final String FLASH_LOGIN = BASE + "login/flash";
    public static final String SOCIAL_LOGIN = BASE + "login/social";
    public static final String SMS_CODE = BASE + "login/smsCode";
    public static final String PHONE_LOGIN = BASE + "login/phone";
    public static final String BIND_PHONE = BASE + "account/bindPhone";
    public static final String LOGOUT_URL = BASE + "login/logout";
    public static final String FIRST_INSTALL = BASE + "app/firstInstall";
    public static final String SUPPLY_INFO = BASE + "user/supplyInfo";
    public static final String VERSION_CHECK = BASE + "app/version";

    // My page
    public static final String USER_INFO = BASE + "user/info";
    public static final String UPDATE_HEAD = BASE + "user/updateHead";
    public static final String MY_COIN_INFO = BASE + "user/coin";
    public static final String BANNER = BASE + "app/banner";
    public static final String MENU_CONFIG = BASE + "app/menu";
    public static final String POP_DIALOG = BASE + "pop/dialog";
    public static final String POP_DETAIL = BASE + "pop/detail";
    public static final String SIGN_IN_DATA = BASE + "sign/data";
    public static final String SIGN_IN = BASE + "sign/in";
    public static final String INVITATION_BIND_INFO_URL = BASE + "invite/bindInfo";
    public static final String INVITATION_BIND_URL = BASE + "invite/bind";
    public static final String BIND_OTHER_INFO_URL = BASE + "account/bindInfo";
    public static final String YOUTH_MODE_STATUS = BASE + "youth/status";
    public static final String YOUTH_MODE_SET = BASE + "youth/set";

    // Top-up: package list and order (the payment service answers whether it was paid)
    public static final String SUBJECT_LIST = BASE + "pay/subjects";
    public static final String PAY_ORDER = BASE + "pay/order";

    // Home lists and follow
    public static final String USER_LIST = BASE + "user/list";
    public static final String USER_LIST_SHOW_MAN = BASE + "user/listShowMan";
    public static final String USER_ATTENTION = BASE + "user/attention";

    // Chat and calls
    public static final String CHAT_INFO = BASE + "chat/info";
    public static final String USER_PRICE = BASE + "chat/price";
    public static final String ACCOST_CHAT = BASE + "chat/accost";
    public static final String CALL_COUPON_NUM = BASE + "call/couponNum";
    public static final String VOICE_CALL = BASE + "call/voice";
    public static final String VIDEO_CALL = BASE + "call/video";
    public static final String QUICK_TOPIC = BASE + "chat/quickTopic";
    public static final String USER_BLACK_ADD = BASE + "user/blackAdd";
    public static final String USER_BLACK_REMOVE = BASE + "user/blackRemove";
    public static final String USER_BLACK_LIST = BASE + "user/blackList";

    // Gifts
    public static final String GIFT_LIST = BASE + "gift/list";
    public static final String GIFT_SEND = BASE + "gift/send";
}
