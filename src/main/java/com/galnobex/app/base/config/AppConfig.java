package com.galnobex.app.base.config;

/**
 * App settings: page addresses, refresh intervals and feature switches.
 */
public class AppConfig {

    public static final String USER_AGREEMENT_URL = ApiUrls.BASE + "h5/agreement.html";
    public static final String PRIVACY_POLICY_URL = ApiUrls.BASE + "h5/privacy.html";

    /** Auto-refresh interval of the home list, in seconds (the second one for the list of men). */
    public static final int REFRESH_SECONDS = 60;
    public static final int REFRESH_SECONDS_SHOW_MAN = 30;

    /** Pick chat images with the local picker rather than the album screen. */
    public static final boolean USE_IMAGE_PICKER = true;
    /** Show a hint before the pay dialog. */
    public static final boolean showPayHint = true;

    public static boolean showSignDialog = true;
    public static boolean isTeenModeOpen = false;
}
