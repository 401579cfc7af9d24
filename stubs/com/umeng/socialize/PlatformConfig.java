// Stand-in for Umeng Share (WeChat/QQ sign-in service): keeps the platform app ids.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String qqAppId;
    private static String wxFileProvider;
    private static String qqFileProvider;

    /**
     * appSecret is dropped here; Umeng's PlatformConfig keeps it.
     */
    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
