// Stand-in for Alibaba Cloud Sophix (hot-fix service): no patch server here, so initialize() reports that
// no patch was loaded for the app version.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setSecretMetaData(String appId, String appSecret, String rsaPublicKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** No patch is available: the listener hears mode 0, code 0 and patch version 0. */
    public void initialize() {
        if (listener != null) {
            listener.onLoad(0, 0, "no patch for " + (context == null ? "" : context.getPackageName())
                    + " " + appVersion, 0);
        }
    }
}
