// Stand-in for Alibaba Cloud face verification (camera + remote service): no camera or verification server
// here. getMetaInfos describes this device as JSON; verify answers at once, success (1000) for a non-empty
// certify token, a failure code otherwise.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_FAILED = 1001;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        try {
            return new JSONObject()
                    .put("deviceType", "android")
                    .put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("appName", context.getPackageName())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = TextUtils.isEmpty(certifyId) ? CODE_FAILED : CODE_SUCCESS;
        callback.response(response);
    }
}
