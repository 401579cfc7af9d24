// Stand-in for Shumei SmAntiFraud (device fingerprint service): create() computes the device id from the
// organization, app id and the device's ANDROID_ID and hands it to the registered server-id callback.
package com.ishumei.smantifraud;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SmAntiFraud {
    private static IServerSmidCallback serverIdCallback;

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }

    public interface IServerSmidCallback {
        void onError(int code);

        void onSuccess(String serverId);
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    /** False (and onError(-1)) without an organization. */
    public static boolean create(Context context, SmOption option) {
        if (option == null || TextUtils.isEmpty(option.organization)) {
            if (serverIdCallback != null) serverIdCallback.onError(-1);
            return false;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId;
        try {
            // The id is computed locally and at once, with no network call, the public key unused
            // and the callback fired before create returns; the real SDK gets its server id from
            // the vendor's service and reports it to the callback later.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (option.organization + "|" + option.appId + "|" + androidId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder("SM");
            for (int i = 0; i < 20; i++) hex.append(String.format("%02x", digest[i]));
            deviceId = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        if (serverIdCallback != null) serverIdCallback.onSuccess(deviceId);
        return true;
    }
}
