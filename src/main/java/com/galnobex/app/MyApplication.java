/*
 * Sets up the app process and the shared services the rest of the app uses. In onCreate it stores
 * a static instance and starts MMKV in every process. Only in the process whose name equals the
 * package name does it go on to set up the database, the shared-preference helpers, foreground
 * tracking, the OkGo client, a Gson callback and crash handling. Third-party SDKs wait until a
 * caller invokes initSDK. That method then runs social platforms, channel lookup, one-key login,
 * Rong IM with push, install data, anti-fraud and face verification in a fixed order. Flags on
 * ApiUrls stop initSDK, initJiYan and initUmSDK from running twice, and several steps add values
 * to OkGo's common request parameters so later requests carry them.
 */
package com.galnobex.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.face.api.ZIMFacade;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.common.crashlibrary.CrashHandler;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.ishumei.smantifraud.SmAntiFraud;
import com.meihu.beautylibrary.MHSDK;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.install.InstallBean;
import com.galnobex.app.bean.message.CustomCardBean;
import com.galnobex.app.bean.message.CustomGiftBean;
import com.galnobex.app.bean.message.CustomGiftReceiveBean;
import com.galnobex.app.bean.message.CustomImageBean;
import com.galnobex.app.bean.message.CustomSystemBean;
import com.galnobex.app.bean.message.CustomTellHintBean;
import com.galnobex.app.bean.message.CustomVideoHintBean;
import com.galnobex.app.bean.message.CustomVideoMessageContent;
import com.galnobex.app.bean.message.NoticeBean;
import com.galnobex.app.bean.message.OfficialMessageBean;
import com.galnobex.app.bean.message.PushMessage;
import com.galnobex.app.bean.message.SvgaMessage;
import com.galnobex.app.bean.message.SystemHeartBean;
import com.galnobex.app.bean.message.SystemIdentifyBean;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.db.DbManager;
import com.galnobex.app.ui.entrance.SplashActivity;
import com.galnobex.app.ui.login.LoginManager;
import com.galnobex.app.utils.Foreground;
import com.galnobex.app.utils.PhoneUtil;
import com.galnobex.app.utils.ProcessUtil;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.SharedsOtherInfo;
import com.galnobex.app.utils.SpUtils;
import com.galnobex.app.utils.Utils;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.PlatformConfig;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.xiaomi.mipush.sdk.MiPushClient;

import com.lzy.okgo.OkGo;

import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {


    public static final int MODE_MAIN = 0;
    public static final int MODE_SUB = 1;
    public static int processMode;
    /**
     * Assigned in onCreate; getInstance returns null before that, so reInitApp and the init
     * methods that call getInstance must run afterwards.
     */
    private static MyApplication instance;
    /**
     * Kept only in memory on this object; the code here never stores it anywhere else.
     */
    private NoticeBean noticeBean;
    /**
     * Bound to the main looper when constructed, so runnables posted through getHandler run on the
     * UI thread whatever thread posts them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stops a repeated onSuccess callback from adding sm_deviceId to the common parameters a
     * second time.
     */
    private boolean smIdRegistered;

    /**
     * 初始化 参数
     */
    private void initInstallParams() {
        // Device fields go into OkGo's common parameters, so every later request carries them. The
        // channel starts as "1001" and is replaced once the install callback below runs.
        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        params.put("cid", PhoneUtil.getAndroidID(), new boolean[0]);
        params.put("imei", PhoneUtil.getIMEI(), new boolean[0]);
        params.put("sys_version", PhoneUtil.getSystemVersion(), new boolean[0]);
        params.put("device", Build.MODEL, new boolean[0]);
        // 渠道号
        params.put("channel", "1001", new boolean[0]);
        OkGo.getInstance().addCommonParams(params);
        // The oaid arrives later through a callback, so requests sent before it returns go out
        // without it.
        initOaid();
        /*获取渠道数据*/
        d.e.a.c_2.getInstall(new d.e.a.e.a_2() {
            @Override
            public void onInstall(d.e.a.f.a_2 installData) {
                //android获取渠道参数
                String channelCode = installData.getChannel();
                //获取自定义绑定参数
                String bindData = installData.getData();
                if (!TextUtils.isEmpty(channelCode)) {
                    ApiUrls.channel = channelCode;
                    SpUtils.put("channel", channelCode);
                }
                // This always overwrites the "1001" placeholder. If the install data has no
                // channel but initChannel set "xyz", requests now send "xyz"; if neither set one,
                // they send ApiUrls.channel's default.
                OkGo.getInstance().getCommonParams().put("channel", ApiUrls.channel, new boolean[0]);
                //初始化友盟
                initUmSDK(ApiUrls.channel);
                // 绑定参数
                if (!TextUtils.isEmpty(bindData)) {
                    // bindData must be JSON in InstallBean's shape. A null bean or an empty
                    // invite_code leaves the invitation code untouched.
                    InstallBean installBean = new Gson().fromJson(bindData, InstallBean.class);
                    if (installBean != null && !TextUtils.isEmpty(installBean.getInvite_code())) {
                        LoginManager.getInstance().setInvitationCode(installBean.getInvite_code());
                    }
                }
                d.l.b.a_2.d("onWakeUp -->> ", " channelCode = " + channelCode + "  ,bindData = " + bindData);
            }
        });
    }

    /**
     * 获取 oaid
     */
    private void initOaid() {
        // The oaid goes into the common parameters exactly as returned, with no empty check.
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                String msgString = "oaid: " + oaid;
                OkGo.getInstance().getCommonParams().put("oaid", oaid, new boolean[0]);
            }
        });
    }

    /**
     * 初始化渠道
     */
    private void initChannel() {
        // An empty lookup result and any exception both leave ApiUrls.channel unchanged. The
        // exception is swallowed.
        try {
            if (TextUtils.isEmpty(d.a.a.a.a_2.getChannel(this))) {
                //不配置channel时，获取的channel为空; 正常打包后,不影响app使用
            } else {
                //获取正确的渠道号
                ApiUrls.channel = d.a.a.a.a_2.getChannel(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 注册  系统崩溃监听器
     */
    private void registerCrashActivity() {
        // Uses the static instance field directly, so it needs onCreate to have assigned instance
        // first, which it has by this point.
        CrashHandler.Companion.register(instance, SplashActivity.class, false);
    }

    /**
     * 初始化 gson
     */
    private void initJsonFactory() {
        // The lambda body is empty, so everything GsonFactory reports through this callback is
        // dropped.
        GsonFactory.setJsonCallback((typeToken, fieldName, jsonToken) -> {
        });
    }

    /**
     * 单例获取 MyApplication
     *
     * @return instance
     */
    public static MyApplication getInstance() {
        return instance;
    }


    /**
     * 初始化融云
     */
    private void initRongIM() {
        d.l.b.a_2.d("  融云 初始化 -->> ");
        // Clears pending Mi push notifications before push is set up again.
        MiPushClient.clearNotification(getApplicationContext());
        d.g.a.a.a_2.init(this, true);

        d.g.a.a.a_2.register(this,
                "YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET",
                null);
        // Turns on each vendor push channel for the Rong push client. HW, FCM and Vivo take only a
        // flag; Mi, MeiZu and Oppo take id and key pairs.
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .enableHWPush(true)
                .enableMiPush("YOUR_MI_PUSH_APP_ID",
                        "YOUR_MI_PUSH_APP_KEY")
                .enableMeiZuPush("YOUR_MEIZU_PUSH_APP_ID", "YOUR_MEIZU_PUSH_APP_KEY")
                .enableFCM(true)
                .enableOppoPush("YOUR_OPPO_PUSH_APP_KEY",
                        "YOUR_OPPO_PUSH_APP_SECRET")
                .enableVivoPush(true).build());

        // Must come before the registerMessageType calls below, which register custom message
        // classes with this client.
        RongIMClient.init(getInstance(), ApiUrls.rongAppKey);
        // All registrations share one try block. If one class throws, the classes after it stay
        // unregistered and the failure is only logged.
        try {
            RongIMClient.registerMessageType(CustomGiftBean.class);
            RongIMClient.registerMessageType(CustomSystemBean.class);
            RongIMClient.registerMessageType(CustomGiftReceiveBean.class);
            RongIMClient.registerMessageType(CustomImageBean.class);
            RongIMClient.registerMessageType(CustomVideoMessageContent.class);
            RongIMClient.registerMessageType(CustomTellHintBean.class);
            RongIMClient.registerMessageType(CustomVideoHintBean.class);
            RongIMClient.registerMessageType(OfficialMessageBean.class);
            RongIMClient.registerMessageType(PushMessage.class);
            RongIMClient.registerMessageType(SvgaMessage.class);
            RongIMClient.registerMessageType(CustomCardBean.class);
            RongIMClient.registerMessageType(SystemHeartBean.class);
            RongIMClient.registerMessageType(SystemIdentifyBean.class);
        } catch (Exception e) {
            Log.e("MyApplication", "registerMessageType failed", e);
        }
    }

    /**
     * 初始化 SmAntiFraud，获取设备标识并加入公共请求参数
     */
    private void initSmAntiFraud() {

        // Reset so the callback registered below can add the server id exactly once per
        // initialization.
        smIdRegistered = false;
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization(ApiUrls.smOrganization);
        option.setAppId("default");
        option.setPublicKey("MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjIwNjA3MTAzMDIyWhcNNDIwNjAyMTAzMDIyWjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCDnpK16llbH3E1Nx0HnyfMmyc2Zn8etqTiojRAWCYd0p/Is3YrADpBZ8rIaMi2RxbtyACs5tB1exVf4iyjXhg5kxguLWDuAdpoQcwxaW2eColkry7t5bMplSqU4fZshpBRfylTjTX4ejhPcVFq/QAu1lDF3D0oYMVW5Ck88kTY8QvHj44475WtGmAue38NQFvitfjhAdKFYNFQ7IpQoDXY2FmB24/+tHIuHzrYr9QgoQLiqfqmoMBlfalJTHLtST1w1INwDdWkfWGMDCh3TCofQsVdcLYzrd7VeM9zq6u805sZgakyayoraN8w7XV6OZpCD0001oOkgQMV0i0CAtd7AgMBAAGjUDBOMB0GA1UdDgQWBBSxoXpMJPQZP6YldCfowd7XlwM8bzAfBgNVHSMEGDAWgBSxoXpMJPQZP6YldCfowd7XlwM8bzAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQArrQs5xrHvpq2OFkDptYiLVWtiM+dmb4w6cFDLENlVrdnnjZRvMOgtdFlco9AhMhXktzL9gj+01/H1HH6ufPuJCbS1SnECsULNNVptHpFOQM2tIpS2ViFRQ00nziOz298qfN1AokDxA/CXpJ+oBMSNBFxKKMunUDN66Ebu6XFFT0DeNRkgek88b7VdbVL3DdReo5LoFiyoNstXpvBh8TPEQCW9sLhTsZ47WAb4MYpjBW+sMPELnq1UP5X6AEqCn/yCqL8bMNCKsxMTRMFu4h5uuZ+JcJa9nu5gADEUDhxdBIDQPxINgx4Caqew4uMXmpGLsURUOkW/WzefPLk1YCo0");
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onError(int code) {
                // The error path adds no parameter, so requests then go out without sm_deviceId.
                d.l.b.a_2.d("SmAntiFraud  onError  = " + code);
            }

            @Override
            public void onSuccess(String serverId) {
                d.l.b.a_2.d(" SmAntiFraud  onSuccess  " + serverId);
                // Accepts only the first non-empty id shorter than 100 characters. A 120-character
                // id is dropped, and a later shorter one can still be accepted.
                if (!smIdRegistered && !TextUtils.isEmpty(serverId) && serverId.length() < 100) {
                    com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
                    params.put("sm_deviceId", serverId, new boolean[0]);
                    OkGo.getInstance().addCommonParams(params);
                    smIdRegistered = true;
                }
            }
        });
        d.l.b.a_2.d("  SmAntiFraud    =  " + SmAntiFraud.create(getInstance(), option));
    }

    /**
     * 初始化  第三方平台
     */
    private void initSocialPlatforms() {
        // Each platform is configured only when its app id is non-empty; an empty id leaves that
        // platform unset.
        UMConfigure.setLogEnabled(true);
        //微信
        if (!TextUtils.isEmpty(ApiUrls.wxAppId)) {
            PlatformConfig.setWeixin(ApiUrls.wxAppId, ApiUrls.wxAppSecret);
            // The authority string must match a FileProvider declared with the same authority, or
            // shared files cannot be resolved.
            PlatformConfig.setWXFileProvider("com.galnobex.app.fileprovider");
        }
        //qq
        if (!TextUtils.isEmpty(ApiUrls.qqAppId)) {
            PlatformConfig.setQQZone(ApiUrls.qqAppId, ApiUrls.qqAppKey);
            PlatformConfig.setQQFileProvider("com.galnobex.app.fileprovider");
        }
    }

    /**
     * 人脸识别  初始化
     */
    private void initFaceVerify() {
        ZIMFacade.install(getApplicationContext());
    }

    public static void reInitApp() {
        Intent mainStartActivity = new Intent(getInstance(), SplashActivity.class);
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // removes the existing task so the app restarts at SplashActivity.
        mainStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getInstance().startActivity(mainStartActivity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate and in every process, so the emoji provider is ready before any
        // view is created.
        EmojiManager.install(new IosEmojiProvider());
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public NoticeBean getNoticeBean() {
        return noticeBean;
    }

    public void setNoticeBean(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    /**
     * 初始化 一键登录
     */
    public void initJiYan() {
        // The flag is set before init is attempted, so if init throws it stays true and later
        // calls do not retry.
        if (ApiUrls.isInitJiYan) return;
        try {
            ApiUrls.isInitJiYan = true;
            OneKeyLoginManager.getInstance().setDebug(true);
            //初始化成功后预取号
            OneKeyLoginManager.getInstance().init(getApplicationContext(), ApiUrls.shanyanAppId, new InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    d.l.b.a_2.d("initJiYan -->> ", "code=" + code + "  result=" + result);
                    // Phone info is fetched in advance only for this one status code; any other
                    // code causes nothing further.
                    if (code == 1022) {
                        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                            @Override
                            public void getPhoneInfoStatus(int codeCallback, String resultCallback) {
                                d.l.b.a_2.e("initJiYan -->>", "code2=" + codeCallback + "  result2=" + resultCallback);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化okgo
     */
    public void initOkGo() {
        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        // The fixed appid and platform values and the app version name are sent with every request
        // through OkGo's common parameters.
        params.put("appid", 1, new boolean[0]);
        params.put("platform", 2, new boolean[0]);
        params.put("version", Utils.getVersionName(), new boolean[0]);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        com.lzy.okgo.interceptor.HttpLoggingInterceptor loggingInterceptor = new com.lzy.okgo.interceptor.HttpLoggingInterceptor("OkGo");         //使用log过滤处理请求结果
        // BODY level prints full request and response bodies.
        loggingInterceptor.setPrintLevel(com.lzy.okgo.interceptor.HttpLoggingInterceptor.Level.BODY);               //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志

        //超时时间设置，60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        // Makes OkHttp connect directly and ignore any proxy set on the device.
        builder.proxy(Proxy.NO_PROXY);

        ///设置Cookie
        builder.cookieJar(new com.lzy.okgo.cookie.CookieJarImpl(new com.lzy.okgo.cookie.store.DBCookieStore(this)));
        // Caching is turned off, with a cache time of -1, and a failed request is retried up to 3
        // times.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3)
                .addCommonParams(params);

    }

    /**
     * 初始化 openInstall
     */
    public void initOpenInstall() {
        d.l.b.a_2.d(" initOpenInstall ");
        d.e.a.c_2.init(this);
    }

    /**
     * 初始化  聊天  相关
     */
    public void initRongClient() {
        d.l.b.a_2.d(" initRongClient -->> ");
        // The order matters: initOpenInstall runs before initInstallParams, so d.e.a.c_2.init
        // happens before the getInstall call there.
        initRongIM();
        AgoraCallProxy.getInstance().initAgoraProxy();
        MHSDK.init(this, "YOUR_MH_SDK_APP_KEY", "YOUR_MH_SDK_APP_SECRET");
        initOpenInstall();
        initInstallParams();
    }

    /**
     * 初始化 sdk  相关
     */
    public void initSDK() {
        d.l.b.a_2.d(" initSDK  =  " + ApiUrls.isInitSdk);
        if (ApiUrls.isInitSdk) return;
        initSocialPlatforms();
        // Set after social platforms but before the remaining steps. If a later step throws, the
        // next call returns early and does not retry those steps.
        ApiUrls.isInitSdk = true;
        d.f.a.a.c_2.register(this);
        // Runs before initRongClient, so a channel found here is the fallback the install callback
        // sends when install data has none.
        initChannel();
        initJiYan();
        initRongClient();
        initSmAntiFraud();
        initFaceVerify();
    }

    public void initUmSDK(String channelCode) {
        if (!ApiUrls.isInitUmSdk) {

            // preInit runs before init with the same key and channel, and page collection is
            // switched to manual before init.
            UMConfigure.preInit(MyApplication.getInstance(), ApiUrls.umAppKey, channelCode);

            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
            UMConfigure.init(MyApplication.getInstance(), ApiUrls.umAppKey, channelCode, UMConfigure.DEVICE_TYPE_PHONE, "");
            ApiUrls.isInitUmSdk = true;
            d.l.b.a_2.d(" isInitUmSDK = ");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        d.l.b.a_2.d(" MyApplication onCreate ");
        // Assigned before any other setup so getInstance works in every step that follows.
        instance = this;
        String processName = ProcessUtil.getCurrentProcessName(this);
        d.l.b.a_2.d(" processName = " + processName);
        // Starts in every process, unlike the steps guarded below.
        MMKV.initialize(this);
        // 只在主进程中初始化
        if (TextUtils.equals(processName, getPackageName())) {
            DbManager.getInstance().init(this);
            //   Shareds 初始化
            Shareds.getInstance().initContext(this);
            // SharedsOtherInfo 初始化
            SharedsOtherInfo.getInstance().initContext(this);
            //初始化集成组件
            Foreground.init(this);
            //初始化 okgo
            initOkGo();
            //初始化  gson
            initJsonFactory();
            // 注册 报错 监听器
            registerCrashActivity();
        }

    }
}
