/*
 * Wraps one private SharedPreferences file with typed getters and setters for session data. It
 * holds the login token, user id, IM and Agora tokens, IM account, a time string, the serialized
 * user profile and the protocol and privacy page links. One lazily created instance serves the
 * whole app. initContext must run before any read or write, because every accessor opens the file
 * through the stored context.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.login.LoginBean;

public class Shareds {
    private static Shareds shareds;
    private Context mContext;
    /**
     * Every key lives in this one file, so clear() wipes all of them at once.
     */
    private String SHARED_PREFERENCE_KEY = "shared_preference";
    private final String USER_ID = "user_id", IM_TOKEN = "im_token"
            , ARORA_TOKEN = "agora_token", IM_ACCOUNT = "im_account", TOKEN = "token", USER_INFO = "user_info", CURRENT_TIME = "current_time"


            ,
            PROTOCOL_URL = "protocolUrl", PRIVATE_URL = "privateUrl";
    /**
     * Returned by getProtocol_link until setProtocolUrl stores another link; the build's channel
     * is appended to it.
     */
    private final String protocolUrl = "http://www.service.example/protocol.html?channel=" + ApiUrls.CHANNEL;
    private final String privateUrl = "http://www.service.example/private.html?channel=" + ApiUrls.CHANNEL;

    /**
     * The singleton holds this context for the process lifetime. Any accessor called before this
     * throws NullPointerException.
     */
    public void initContext(Context context) {
        this.mContext = context;
    }
    public static Shareds getInstance() {
        // Locking on every call keeps two threads from creating separate instances.
        synchronized (Shareds.class) {
            if (shareds == null) {
                shareds = new Shareds();
            }
            return shareds;
        }
    }

    /**
     * After this, getters return their defaults: null profile, empty token, user id 0 and the
     * built-in links.
     */
    public void clear() {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public boolean getBoolean(String fieldId, boolean defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return sp.getBoolean(fieldId, defaultValue);
    }

    private int getInt(String fieldId, int defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return sp.getInt(fieldId, defaultValue);
    }

    private Long getLong(String fieldId, long defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return sp.getLong(fieldId, defaultValue);
    }

    public String geCurrent_time() {
        return getString(CURRENT_TIME, null);

    }

    public String getAgoraToken() {
        return getString(ARORA_TOKEN, null);
    }

    /**
     * Defaults to an empty string, unlike the null default of the token getters, so callers must
     * handle both empty and null depending on the key.
     */
    public String getImAccount() {
        return getString(IM_ACCOUNT, "");
    }

    public String getIm_Token() {
        return getString(IM_TOKEN, null);
    }

    /**
     * Returns null when no profile is stored. Otherwise it decodes the JSON on each call, giving a
     * fresh object whose edits are not saved until setMyInfo.
     */
    public LoginBean.UserInfoBean getMyInfo() {
        if (TextUtils.isEmpty(getString(USER_INFO, null))) {
            return null;
        }
        return GsonUtils.fromJson(getString(USER_INFO, null), LoginBean.UserInfoBean.class);
    }

    public String getMyInfoJson() {
        return getString(USER_INFO, null);
    }

    public String getPrivate_link() {
        // A stored link wins; the built-in URL is used only when the key is absent.
        String linkUrl = getString(PRIVATE_URL, privateUrl);
        return linkUrl;
    }

    public String getProtocol_link() {
        String linkUrl = getString(PROTOCOL_URL, protocolUrl);
        return linkUrl;

    }

    public String getString(String fieldId, String defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return sp.getString(fieldId, defaultValue);
    }

    public String getToken() {
        String token = getString(TOKEN, "");
        return token;
    }

    /**
     * Returns 0 when no id has been stored.
     */
    public int getUserId() {
        return getInt(USER_ID, 0);
    }

    public void putBoolean(String fieldId,
                           boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The write is committed before returning, so a read right after sees the new value.
        editor.putBoolean(fieldId, value).commit();
        editor.commit();
    }

    public void putString(String fieldId,
                          String value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(fieldId, value).commit();
        editor.commit();
    }

    private void putInt(String fieldId,
                        int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(fieldId, value).commit();
        editor.commit();
    }

    private void putLong(String fieldId,
                         long value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(fieldId, value).commit();
        editor.commit();
    }

    public void setAgoraToken(String value) {
        putString(ARORA_TOKEN, value);
    }

    public void setCurrent_time(String currentTime) {
        putString(CURRENT_TIME, currentTime);
    }

    public void setImAccount(String imAccount) {
        putString(IM_ACCOUNT, imAccount);

    }

    public void setIm_Token(String imToken) {
        putString(IM_TOKEN, imToken);
    }

    /**
     * A null bean is ignored and the previous profile stays; only clear() removes it.
     */
    public void setMyInfo(LoginBean.UserInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        putString(USER_INFO, GsonUtils.toJson(infoBean));
    }

    public void setPrivateUrl(String link) {
        putString(PRIVATE_URL, link);

    }

    public void setProtocolUrl(String link) {

        putString(PROTOCOL_URL, link);

    }

    public void setToken(String token) {
        putString(TOKEN, token);
    }

    public void setUserId(int userId) {
        putInt(USER_ID, userId);
    }
}
