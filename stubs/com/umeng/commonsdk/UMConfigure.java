// Stand-in for Umeng common SDK (remote analytics service): configuration is kept, nothing is sent; the OAID is
// an id computed from the device's ANDROID_ID and model.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String oaid = UUID.nameUUIDFromBytes(("oaid|" + androidId + "|" + Build.MODEL)
                .getBytes(StandardCharsets.UTF_8)).toString();
        if (listener != null) {
            listener.onGetOaid(oaid);
        }
    }
}
