// Stand-in for Chuanglan Shanyan one-key login (carrier sign-in service): no carrier here. The device's phone
// number is the system property galnobex.flash.phone (default 13800000001); openLoginAuth answers at once
// (the user confirming on the auth page) with the one-key token "flash-" + that number.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    private static final int CODE_INIT_OK = 1022;
    private static final int CODE_PHONE_INFO_OK = 1022;
    private static final int CODE_AUTH_OK = 1000;
    private static final int CODE_FAILED = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private boolean debug;
    private String appId;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    private static String phoneNumber() {
        return System.getProperty("galnobex.flash.phone", "13800000001");
    }

    private static String result(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.appId = appId;
        if (TextUtils.isEmpty(appId)) {
            listener.getInitStatus(CODE_FAILED, result("innerDesc", "appId is empty"));
        } else {
            listener.getInitStatus(CODE_INIT_OK, result("innerDesc", "init ok"));
        }
    }

    /** Reports the masked phone number. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        String phone = phoneNumber();
        String masked = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        listener.getPhoneInfoStatus(CODE_PHONE_INFO_OK, result("phone", masked));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /** Fails (with an innerDesc) unless init was given an app id. */
    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (TextUtils.isEmpty(appId)) {
            openListener.getOpenLoginAuthStatus(CODE_FAILED, result("innerDesc", "one-key login is not initialized"));
            return;
        }
        openListener.getOpenLoginAuthStatus(CODE_AUTH_OK, result("innerDesc", "auth page opened"));
        loginListener.getOneKeyLoginStatus(CODE_AUTH_OK, result("token", "flash-" + phoneNumber()));
    }

    /** No auth page is shown, so there is nothing to close. */
    public void finishAuthActivity() {
    }
}
