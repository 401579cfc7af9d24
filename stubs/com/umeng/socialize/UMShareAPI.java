// Stand-in for Umeng Share (WeChat/QQ sign-in service): no platform app or server here. getPlatformInfo
// answers at once with an openid/uid computed from the platform, its configured app id and the device's
// ANDROID_ID; isInstall asks the package manager for the platform's app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;
    private static final int ACTION_DELETE = 1;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Umeng hands over to the WeChat or QQ app and answers later; this completes at once, on the
     * calling thread, with only openid and uid.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String appId = platform == SHARE_MEDIA.WEIXIN ? PlatformConfig.weixinAppId : PlatformConfig.qqAppId;
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openid = UUID.nameUUIDFromBytes((platform.name() + "|" + appId + "|" + androidId)
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        listener.onComplete(platform, ACTION_GET_INFO, data);
    }

    /**
     * Empty here; Umeng passes the result on to the pending sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.WEIXIN ? "com.tencent.mm" : "com.tencent.mobileqq";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
        }
    }
}
