/*
 * Serves as the app's entry Application. It installs MultiDex and starts the Sophix patch manager
 * from attachBaseContext, before any other setup. The real application, MyApplication, is named
 * through the @SophixEntry annotation on an empty stub class. The SDK reports patch-loading status
 * back through onPatchLoadStatus.
 */
package com.galnobex.app;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {
    private final String tag = "Sophix";

    /**
     * 开发者平台分配的appId
     */
    protected static String appId = "YOUR_SOPHIX_APP_ID";
    /**
     * 开发者平台分配的appSecret
     */
    protected static String appSecret = "YOUR_SOPHIX_APP_SECRET";

    /**
     * 开发者平台分配的RSA密钥
     */
    protected static String rsaPublicKey = "YOUR_SOPHIX_RSA_SECRET";


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 必须在super.attachBaseContext(context)之后调用。
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // Falls back to "0.0.0" when the package lookup throws; that exception is ignored.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        // All settings must be chained before initialize() is called. Debug is off but full
        // logging is on, and onPatchLoadStatus receives the status callbacks.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(appId, appSecret, rsaPublicKey)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(this::onPatchLoadStatus)
                .initialize();
    }

    @Keep
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {

    }

    /**
     * SDK加载补丁的状态通知
     *
     * @param mode               模式
     * @param code               状态码
     * @param info               文本提示
     * @param handlePatchVersion 当前处理的补丁版本号
     */
    public void onPatchLoadStatus(int mode, int code, String info, int handlePatchVersion) {
        final String logCode = "mode=" + mode +
                "\ncode=" + code +
                "\ninfo=" + info +
                "\nhandlePatchVersion=" + handlePatchVersion;
    }
}
