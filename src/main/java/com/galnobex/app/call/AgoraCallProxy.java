/*
 * A single shared proxy that runs one voice or video call at a time. It pairs Agora RTM call
 * invitations, used for signalling, with an Agora RTC engine that carries the media channel, and
 * it reports each call to the app server through OkGo. A caller goes through sendSoundCall or
 * sendVideoCall, then resetData and sendInvitation, which builds a channel id and a JSON payload,
 * stores the peer's details and sets callState to 0 before PeerStatusCallback sends the
 * invitation. A callee enters through onRemoteInvitationReceived, which parses that payload back
 * into the same fields and opens the call screen. After joinSoundCall or joinVideoCall,
 * onUserJoined sets callState to 1 and starts the per-second timer, and hangups through
 * handUpAllCall or userLeaveChannel reset the shared state and report the end to the server. RTM
 * and RTC events update this class first and are then posted through the main-looper handler to
 * the one registered rtmCallListener and rtcEventListener.
 */
package com.galnobex.app.call;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.galnobex.app.MyApplication;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.base.CallStateBean;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.bean.call.EndCallBean;
import com.galnobex.app.bean.call.RefreshCallBean;
import com.galnobex.app.bean.db.ConversationBean;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.bean.message.CustomTellHintBean;
import com.galnobex.app.bean.message.CustomTellHintMessage;
import com.galnobex.app.bean.message.CustomVideoHintBean;
import com.galnobex.app.bean.message.CustomVideoHintMessage;
import com.galnobex.app.bean.message.Message;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback2.CallActionCallback;
import com.galnobex.app.callback2.CallStateCallback;
import com.galnobex.app.event.CallEvaluateEvent;
import com.galnobex.app.event.LeakCallEvent;
import com.galnobex.app.ui.fastMatch.FastMatchActivity;
import com.galnobex.app.ui.fllowCall.FllowHeartCallActivity;
import com.galnobex.app.ui.video.VideoCallActivity;
import com.galnobex.app.ui.video.VideoFloatBoxView;
import com.galnobex.app.ui.voice.SoundCallActivity;
import com.galnobex.app.ui.voice.SoundFloatBoxView;
import com.galnobex.app.utils.LogFileUtils;
import com.galnobex.app.utils.PushUtil;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.SoundUtils;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.utils.Utils;

import com.lzy.okgo.model.Response;
import d.l.b.a_2;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.ContentInspectConfig;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe：声网的代理类
 */
public class AgoraCallProxy implements RtmCallEventListener {

    /**
     * 声网 RTC 引擎
     */
    private RtcEngine rtcEngine;
    /**
     * 主叫的邀请（本地邀请）
     */
    private LocalInvitation localInvitation;
    /**
     * 被叫的邀请（远端邀请）
     */
    private RemoteInvitation remoteInvitation;

    /**
     * 语音（0） or 语音视频（100）
     */
    private int callType;

    /**
     * 是否开启鉴黄检测（0：不开启）
     */
    private int check_break = 1;
    /**
     * 对方的im账号
     */
    private String toImAccount;

    /**
     * 对方的昵称
     */
    private String toNick;

    /**
     * 对方的头像
     */
    private String toAvatar;

    /**
     * 对方的chat_user_id
     */
    private int toUserId;

    /**
     * 主叫为true   被叫为false
     */
    private boolean fromLocal;

    /**
     * 通话来源
     */
    private int callFrom;

    /**
     * Set to 0 by resetData; otherwise it is only read and written through getFormSystem and
     * setFormSystem.
     */
    private int formSystem;

    /**
     * 声网 ChannelId
     */
    private String channelId;

    /**
     * 通话标记  0:表示呼叫 1:表示通话中
     */
    private int callState = -1;

    /**
     * 音频路由  3 ：外放
     */
    private int routing = -1;

    /**
     * Bound to the main looper; every call to rtmCallListener and rtcEventListener, and every
     * duration tick and inspection countdown tick, is posted through it rather than made on the
     * thread that raised the event.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 通话计时
     */
    private long time;

    /**
     * 是否支持 Face  true:支持  false：不支持
     */
    private boolean supportFace = true;

    private static final String LOG_TAG = " AgoraProxy -->> ";

    /**
     * Timer for the call duration, created by startDownTime; resetData cancels it and sets it to
     * null along with downTimerTask.
     */
    private Timer downTimer;
    /**
     * Last formatted duration: mm:ss below one hour and h:mm:ss from 3600 seconds on, handed to
     * timeCallBack on every tick.
     */
    private String timeText = "";

    private TimerTask downTimerTask;
    /**
     * Receives the formatted duration every second on the main thread, and the server's
     * RefreshCallBean on every tenth second through refreshCall.
     */
    private CallRefreshListener timeCallBack;

    /**
     * Listener set by the screen; the engine itself reports to rtcEngineEventHandler, which
     * updates this proxy and then forwards selected events here. It may be null, so every forward
     * checks it first.
     */
    private IRtcEngineEventHandler rtcEventListener;

    /**
     * Listener set by the screen; this proxy is the listener registered with the RTM call manager,
     * and it relays each invitation event here after updating its own fields.
     */
    private RtmCallEventListener rtmCallListener;

    /**
     * 扬声器 是否打开
     */
    private boolean openSpeaker = true;

    /**
     * 鉴黄倒计时回调
     */
    private CallTimeListener yellowTimeCallback;

    /**
     * 鉴黄倒计时
     */
    private static int yellowDownTime;

    /**
     * 鉴黄倒计时 定时器
     */
    private Timer yellowTimer;

    /**
     * 鉴黄倒计时 定时器 任务
     */
    private TimerTask yellowTimerTask;

    /**
     * 是否加入通话
     */
    private boolean channelJoined;

    /**
     * 离开 频道 状态
     */
    private int leaveChannelStatus;

    /**
     * Copy of fromLocal taken just before resetData clears it, so the end-of-call request still
     * knows whether this side placed the call.
     */
    private boolean isSender;

    /**
     * Copy of callFrom taken before resetData sets callFrom back to 0; it chooses the label of the
     * end-of-call chat message.
     */
    private int stopFrom;

    /**
     * Time in milliseconds of the most recent resetData call.
     */
    private long lastResetTime = 0;

    /**
     * 通话中是否是打开的本地音频 (true : 打开了)
     */
    private boolean openLocalAudio = true;

    /**
     * RTM 连接状态
     */
    private int connectionState;

    /**
     * 是否显示悬浮框
     */
    private boolean showFloatBox;

    /**
     * Set to false by resetData; otherwise it is only changed through setOpenPrivate.
     */
    private boolean openPrivate;

    /**
     * RTC uid of the remote user, set by onUserJoined and onUserOffline and set to 0 by resetData.
     */
    private int uid;

    /**
     * Minute-coin value read from an incoming invitation's payload and passed to
     * VideoCallActivity.start on the callee side.
     */
    private int extraValue;

    public boolean isOpenSpeaker() {
        return openSpeaker;
    }

    /**
     * Changes only the flag; enableSpeaker is the method that also switches the engine's
     * speakerphone.
     */
    public void setOpenSpeaker(boolean openSpeaker) {
        this.openSpeaker = openSpeaker;
    }

    //单例模式

    private static AgoraCallProxy instance;

    /**
     * Creates the proxy on first use. The method is synchronized, so two threads calling it at the
     * same time cannot end up with two instances.
     */
    public static synchronized AgoraCallProxy getInstance() {
        if (instance == null) {
            instance = new AgoraCallProxy();
        }
        return instance;
    }

    /**
     * Turns on the engine's content inspection for a video call. It calls createEngine first
     * because a callee gets here before any channel is joined. The engine reports results to
     * rtcEngineEventHandler.onContentInspectResult.
     */
    private void enableContentInspect() {
        createEngine();//首次通话时引擎还没创建
        ContentInspectConfig config = new ContentInspectConfig();
        config.extraInfo = "YourExtraInfo";
        // 设置鉴黄配置
        config.moduleCount = 1;
        // Writes into the first entry of config.modules; the moduleCount of 1 set above limits
        // inspection to that one entry.
        ContentInspectConfig.ContentInspectModule[] moduleArray = config.modules;
        moduleArray[0].type = 1;
        moduleArray[0].interval = 6;
        if (rtcEngine != null) {
            // Only tried when an engine exists; createEngine catches its own exceptions and leaves
            // rtcEngine null when creation fails.
            int isInspect = rtcEngine.enableContentInspect(true, config);
            a_2.d(LOG_TAG, " 开启视频鉴黄  isInspect = " + isInspect);
        }
    }





    /**
     * Leaves the RTC channel only after a successful joinChannel, stopping the local preview
     * first. It stores the leaveChannel return code in leaveChannelStatus, which userLeaveChannel
     * returns and stopHttpConnectCall sends as agora_status. When no channel was joined, the
     * previous status is kept.
     */
    private void leaveChannelIfJoined() {
        if (channelJoined) {
            if (rtcEngine != null) {
                openPerView(false);
                leaveChannelStatus = rtcEngine.leaveChannel();
                // Cleared at once, so a second resetData in the same hangup does not leave the
                // channel again.
                channelJoined = false;
                a_2.d(" leaveChannelStatus =  " + leaveChannelStatus);
            }

        }
    }

    /**
     * 发送 LeakCallEvent
     */
    private void postLeakEvent() {
        // Posted for every cancelled or failed incoming invitation, before the check against the
        // current invitation, so subscribers see events that are otherwise ignored.
        LeakCallEvent leakEvent = new LeakCallEvent();
        EventBus.getDefault().post(leakEvent);
    }

    /**
     * 发起呼叫（主叫同步）
     *
     * @param localInvitation
     * @param callback
     */
    final void sendLocalInvitation2(LocalInvitation localInvitation,
                                    ResultCallback<Void> callback) {
        // Does nothing when RTM was never initialised, and in that case the callback is never
        // invoked.
        if (rtmClient != null) {
            rtmClient.getRtmCallManager().sendLocalInvitation(localInvitation, callback);
        }

    }

    /**
     * 通话结束时 发送相关消息 到聊天列表
     *
     * @param stopFrom        来源
     * @param toImAccount     to id
     * @param call_minutes    通话时长
     */
    private void sendCallEndMessage(int stopFrom, String toImAccount, int call_minutes) {

        // call_minutes comes from the server's end-call response. For example, stopFrom equal to
        // CallConstants.modeThree with 4 minutes records "[速配]   4分钟". Zero or fewer minutes
        // always records "[常规通话]  1分钟", whatever the source. Every message is sent with status 0.
        if (call_minutes > 0) {
            if (stopFrom == CallConstants.modeOne) {
                setMessage(toImAccount, 0, "[随心聊]   " + call_minutes + "分钟");
            } else if (stopFrom == CallConstants.modeTwo) {
                setMessage(toImAccount, 0, "[天天福利]   " + call_minutes + "分钟");
            } else if (stopFrom == CallConstants.modeThree) {
                setMessage(toImAccount, 0, "[速配]   " + call_minutes + "分钟");
            } else {
                setMessage(toImAccount, 0, "[常规通话]   " + call_minutes + "分钟");
            }
        } else {
            setMessage(toImAccount, 0, "[常规通话]  1分钟");
        }
    }

    /**
     * 处理鉴黄结果
     */
    private void handleContentInspect(int i) {
        a_2.d(LOG_TAG, "  onContentInspectResult = " + i);
        // Results 2 and 3 both show the warning toast. Only 3 starts the 10-second countdown, and
        // any other result, 2 included, stops a countdown that is already running.
        if (i == 2 || i == 3) {
            ToastUtil.showToast("违规警告！");
        }

        if (i == 3) {
            // startYellowTime ignores this while a countdown is already running, so repeated
            // results of 3 do not restart it. Each tick comes from a Timer thread and is posted to
            // the main thread.
            getInstance().startYellowTime(10, new CallTimeListener() {
                @Override
                public void getTime(int i) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            a_2.d("  onInspectEvent  ", "  getTime =  " + i);
                            if (yellowTimeCallback != null) {
                                yellowTimeCallback.getTime(i);
                            }

                            // When the countdown reaches 0 while the floating box is shown, the
                            // call is hung up here; otherwise only yellowTimeCallback is given the
                            // 0.
                            if (i == 0 && showFloatBox) {
                                handUpAllCall(null);
                            }

                        }
                    });

                }
            });
        } else {
            //关闭
            AgoraCallProxy.getInstance().stopYellowTime();
        }
    }


    /**
     * Tells the server that a call attempt that never connected was stopped; handUpAllCall calls
     * it whether cancelling or refusing succeeds or fails. call_type is "1" for video and "0" for
     * anything else. The reply is only logged, and the request is tagged with this proxy rather
     * than the application.
     */
    private void stopHttpCall() {
        String callType = "0";
        if (this.callType == CallConstants.videoCallType) {
            callType = "1";
        } else {
            callType = "0";
        }
        a_2.d(LOG_TAG, " stopHttpCall -->> toUserId = " + toUserId);
        com.lzy.okgo.OkGo.<LzyResponse<CommonBean>>post(ApiUrls.stopHttpCallUrl)
                .params("chat_user_id", toUserId + "")
                .params("call_type", callType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        a_2.d("stopHttpCall -->> ", "onError");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        a_2.d("stopHttpCall -->> ", "onSuccess");

                    }
                });

    }

    /**
     * 上传通话日志
     */
    private void uploadCallLog() {
        LogFileUtils.putLogFile();
    }


    /**
     * Turns the screen on when the device is not interactive. ACQUIRE_CAUSES_WAKEUP switches the
     * screen on when the lock is acquired, and ON_AFTER_RELEASE keeps it lit a little longer after
     * the immediate release that follows.
     */
    private void wakeScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // 亮屏
        if (!pm.isInteractive()) {
            PowerManager.WakeLock screenLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bright");
            screenLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            screenLock.release();
        }
    }


    /**
     * 发送呼叫消息
     */
    private void sendInvitation(final boolean userCoupon,final int minuteCoin , ConversationBean bean, final ResultCallback<Void> callback) {
        // Each failed precondition shows a toast and returns without calling callback, so callers
        // get no onFailure in these cases. fromLocal is set before the RTM client check, so a
        // missing client still leaves it true.
        if (bean == null) {
            ToastUtil.showToast("获取对方信息失败");
            return;
        }
        if (Shareds.getInstance().getMyInfo() == null) {
            ToastUtil.showToast("获取您的信息失败,请稍后再试");
            return;
        }

        if (TextUtils.isEmpty(bean.getIm_account())) {
            ToastUtil.showToast("获取不到对方的聊天id");
            return;
        }

        String identify = bean.getIm_account() + "";
        a_2.d(LOG_TAG, " identify = " + identify);
        fromLocal = true;

        if (rtmClient == null) {
            ToastUtil.showToast("登录 Agora 失败");
            return;
        }

        //怎么创造channelId呢 用时间加 自己的id 表示 发出通话的时间
        String channelId;
        // The channel id is the caller's user id, the peer's user id and a timestamp joined by
        // '|', with "|1" appended for video, for example 12|34|<timestamp>|1. The callee takes it
        // from the invitation and joins the same channel.
        if (callType == CallConstants.soundCallType) {
            channelId = Shareds.getInstance().getUserId() + "|" + bean.getUser_id() + "|" + Utils.currentTimeStamp();
        } else {
            //视频的channel id  后缀加'|1'  用来区分语音和视频
            channelId = Shareds.getInstance().getUserId() + "|" + bean.getUser_id() + "|" + Utils.currentTimeStamp() + "|1";
        }

        a_2.d(LOG_TAG, " channelId = " + channelId);
        // 创建一个激请
        LocalInvitation localInvitation = rtmClient.getRtmCallManager().createLocalInvitation(bean.getIm_account());
        localInvitation.setChannelId(channelId);

        /**
         *
         * 数据 {'im_account','头像，昵称'}
         */
        JSONObject jsonObject = new JSONObject();
        // These keys are exactly the ones onRemoteInvitationReceived reads on the callee side, so
        // adding or renaming a key needs both ends changed. If an exception is thrown part way,
        // filling stops at that key, but the partial JSON is still sent as the content.
        try {
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            jsonObject.put(CallConstants.imAccountKey, RongIMClient.getInstance().getCurrentUserId());
            jsonObject.put(CallConstants.nickNameKey, myInfo != null ? Shareds.getInstance().getMyInfo().getNick_name() : "");
            jsonObject.put(CallConstants.avatarKey, myInfo != null ? Shareds.getInstance().getMyInfo().getAvatar() : "");
            // myInfo was already checked for null at the start of the method.
            jsonObject.put(CallConstants.chatUserIdKey, myInfo.getUser_id());
            //通话类型 语音通话 or 视频通话
            jsonObject.put(CallConstants.callTypeKey, callType);
            //通话来源 常规通话 or 随心聊
            jsonObject.put(CallConstants.callFromKey, callFrom);
            //是否支持 Face
            jsonObject.put(CallConstants.callSupportFaceKey, supportFace);
            //是否开启鉴黄检测
            jsonObject.put(CallConstants.checkBreakKey, check_break);
            //优惠券选择，true 使用优惠券 ， false 不使用
            jsonObject.put(CallConstants.userCouponKey,userCoupon);

            jsonObject.put(CallConstants.minuteCoinKey,minuteCoin);

            a_2.d(LOG_TAG, " jsonObject = " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            a_2.d(LOG_TAG, " Exception = " + e.toString());
        }

        // 设置扩展邀请
        localInvitation.setContent(jsonObject.toString());

        // 设置本地邀请和 channelId
        setLocalInvitation(localInvitation);
        setChannelId(channelId);

        // 设置对方信息
        setToImAccount(identify);
        setToNick(bean.getNick_name());
        setToAvatar(bean.getAvatar());
        setToUserId(bean.getUser_id());

        // 设置通话状态
        // 邀请发出则置为呼叫
        setCallState(0);

        // 呼叫前查询在线状态（未登录时先登录）
        final Set<String> peerIds = new HashSet<>();
        peerIds.add(bean.getIm_account());
        if (rtmClient != null) {
            // Sending is left to PeerStatusCallback. When the online-status query succeeds the
            // invitation goes out, and error 102 first triggers an RTM login and then the send.
            // callback is invoked only through that chain.
            rtmClient.queryPeersOnlineStatus(peerIds, new PeerStatusCallback(this, localInvitation, callback));
        } else {
            a_2.d(LOG_TAG, " mRtmClient = null");
        }
    }

    /**
     * 登录
     *
     * @param account
     */
    public void login(String account) {
        // Logs in to RTM with a null token. The result is only logged, and no caller is told
        // whether the login worked.
        if (rtmClient == null) {
            return;
        }
        a_2.d(LOG_TAG, " login -->> ");
        rtmClient.login(null, account, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                a_2.d(LOG_TAG, "mRtmClient -->>", "login success!");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                a_2.e(LOG_TAG, "mRtmClient -->> ", "login failure! errorInfo=" + errorInfo.getErrorDescription());
                a_2.e(LOG_TAG, "mRtmClient -->> ", "login failure! token empty = " + TextUtils.isEmpty(Shareds.getInstance().getAgoraToken()));

            }
        });
    }

    /**
     * 退出
     */
    public void logout() {
        a_2.d(" logout -->> ");
        if (rtmClient != null) {
            rtmClient.logout(null);
        }

        // stopData false: clears call state and leaves any joined channel without calling the
        // end-call API.
        userLeaveChannel(false);
    }

    /**
     * 重置通话数据，取消计时器并离开频道
     */
    public void resetData() {
        // Returns every call-scoped field to its idle value, cancels both timers and leaves the
        // RTC channel. Outgoing and incoming calls call it before they start, and the hangup,
        // cancel, refuse and failure paths call it afterwards. toUserId, channelId, callType and
        // toImAccount are deliberately left alone, because stopHttpConnectCall and setMessage read
        // them after this reset. The countdown stop also restores check_break to 1.
        a_2.d(" resetData-->> ");

        // 重置数据
        time = 0;
        callFrom = 0;

        uid = 0;

        toNick = "";
        toAvatar = "";
        formSystem = 0;
        remoteInvitation = null;
        localInvitation = null;
        callState = -1;
        routing = -1;
        openSpeaker = true;
        fromLocal = false;
        openLocalAudio = true;
        openPrivate = false;

        // 取消计时器
        if (downTimer != null) {
            downTimer.cancel();
            time = 0;
            downTimer = null;
        }

        if (downTimerTask != null) {
            downTimerTask.cancel();
            downTimerTask = null;
        }

        // 取消鉴黄倒计时
        stopYellowTime();


        // 退出频道中
        leaveChannelIfJoined();

        if (System.currentTimeMillis() - lastResetTime > 300 ) {
            lastResetTime = System.currentTimeMillis();
        }else{
            lastResetTime = System.currentTimeMillis();
        }

    }

    /**
     * Builds a call-record hint for chat peer id and sends it through the Rong IM client, passing
     * the sent message to MessageEvent.onNewMessage on success. Callers pass status 0 after a
     * finished call, 2 for cancelled or unanswered, and 3 for refused.
     */
    public void setMessage(String id, int status, String content) {

        a_2.d(LOG_TAG, "  setMessage -->  content = " + content);

        Message message;

        // Branches on the callType at send time. For end-of-call messages sent from the server
        // callback, this is the callType still held after resetData.
        if (callType == CallConstants.soundCallType) {
            CustomTellHintBean customTellHintBean = new CustomTellHintBean();
            customTellHintBean.setMsg_type(7);
            CustomTellHintBean.ExtInfoBean extInfoBean = new CustomTellHintBean.ExtInfoBean();
            extInfoBean.setMedia_type(0);
            extInfoBean.setConnect_status(status);
            extInfoBean.setContent(content);
            customTellHintBean.setExt_info(extInfoBean);

            message = new CustomTellHintMessage(customTellHintBean, id);
        } else {
            CustomVideoHintBean customVideoHintBean = new CustomVideoHintBean();
            customVideoHintBean.setMsg_type(7);
            CustomVideoHintBean.ExtInfoBean extInfoBean = new CustomVideoHintBean.ExtInfoBean();
            extInfoBean.setMedia_type(0);
            extInfoBean.setConnect_status(status);
            extInfoBean.setContent(content);
            customVideoHintBean.setExt_info(extInfoBean);

            message = new CustomVideoHintMessage(customVideoHintBean, id);
        }

        RongIMClient.getInstance().sendMessage(message.getMessage(), null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                a_2.d(LOG_TAG, " 消息发送  onSuccess ");
                MessageEvent.getInstance().onNewMessage(message);
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                a_2.d(LOG_TAG, " 消息发送  onError -->> errorCode = " + errorCode.getMessage());
            }
        });
    }

    /**
     * 挂断所有通话
     */
    public void handUpAllCall(final CallActionCallback callback) {

        a_2.d(LOG_TAG, "  handUpAllCall -->> mCallState = " + callState);
        // callState 0 (ringing) cancels the outgoing invitation or refuses the incoming one and
        // tells the server through stopHttpCall. 1 (in call) leaves the channel and reports the
        // end. Any other value only resets. callback gets onSuccess or onError from the branch
        // taken, in case 0 only after the RTM round trip.
        switch (callState) {
            case 0:
                // If both invitations are set, the outgoing one is cancelled.
                if (rtmClient != null && localInvitation != null) {
                    //主动呼叫
                    rtmClient.getRtmCallManager().cancelLocalInvitation(localInvitation, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void responseInfo) {
                            a_2.d(" 主叫取消邀请  onSuccess ");
                            stopHttpCall();
                            resetData();
                            if (callback != null) {
                                callback.onSuccess();

                            }
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            a_2.d(" 主叫取消邀请 onFailure ");
                            // On failure the call is still stopped on the server and reset
                            // locally; only the callback differs.
                            stopHttpCall();
                            resetData();
                            if (callback != null) {
                                callback.onError();

                            }
                        }
                    });
                } else if (rtmClient != null && remoteInvitation != null) {
                    // 被动呼叫
                    rtmClient.getRtmCallManager().refuseRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void responseInfo) {
                            a_2.d(LOG_TAG, " 被叫拒接 onSuccess ");
                            stopHttpCall();
                            resetData();
                            if (callback != null) {
                                callback.onSuccess();

                            }
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            a_2.d(LOG_TAG, " 被叫拒接 onFailure ");
                            stopHttpCall();
                            resetData();
                            if (callback != null) {
                                callback.onError();

                            }
                        }
                    });
                } else {
                    // Without an RTM client or an invitation there is nothing to cancel remotely,
                    // so only local state is cleared.
                    resetData();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
                break;
            case 1:
                // userLeaveChannel returns the leaveChannel code, where 0 means the engine
                // accepted the leave. When no channel was joined, it returns whatever
                // leaveChannelStatus held before.
                if (userLeaveChannel() == 0) {
                    ToastUtil.showToast("已挂断通话");
                    if (callback != null) {
                        callback.onSuccess();
                    }

                } else {
                    ToastUtil.showToast("挂断通话失败,请重试");
                    if (callback != null) {
                        callback.onError();
                    }
                }

                // Floating boxes are hidden only in case 1 and in the default case; case 0 leaves
                // them as they are.
                hideFloatBoxes();
                break;
            default:
                resetData();
                if (callback != null) {
                    callback.onSuccess();
                }

                hideFloatBoxes();
                break;
        }
    }

    /**
     * 离开频道，stopData 为 true 时通知服务端结束通话
     */
    public void userLeaveChannel(boolean stopData) {
        a_2.d(LOG_TAG, " isFromLocal =  " + fromLocal);
        // isSender and stopFrom are copied before resetData clears fromLocal and callFrom.
        isSender = fromLocal;
        stopFrom = callFrom;
        resetData();
        if (stopData) {
            stopHttpConnectCall(stopFrom, toImAccount, isSender);
        }

    }

    /**
     * 离开频道并通知服务端结束通话
     *
     */
    public int userLeaveChannel() {
        isSender = fromLocal;
        stopFrom = callFrom;
        a_2.d(LOG_TAG, " userLeaveChannel -->> stopFrom = " + stopFrom);
        // Copies the call's identity into CallSession before the reset. The end is then reported
        // with fields that resetData does not clear: toUserId, channelId, callType and
        // toImAccount.
        CallSession.getInstance().setUserId(toUserId);
        CallSession.getInstance().setCallType(callType);
        CallSession.getInstance().setFormLocal(fromLocal);
        CallSession.getInstance().setChannel_id(channelId);

        resetData();

        a_2.d(LOG_TAG, " stopHttpConnectCall -->> ");
        stopHttpConnectCall(stopFrom, toImAccount, isSender);
        a_2.d(" END_ALL_CALL ");
        // This is the status written by leaveChannelIfJoined inside resetData above.
        return leaveChannelStatus;
    }

    /**
     * 挂断通话
     *
     * @param stopFrom    通话来源
     * @param client_user 对方的im账号
     * @param isSender    是否为主叫
     */
    public void stopHttpConnectCall(int stopFrom, String client_user, boolean isSender) {
        a_2.d(LOG_TAG, " stopHttpConnectCall toUserId = " + toUserId + ", channelId = "
                + channelId + ", leaveChannelStatus = " + leaveChannelStatus + " isSender = " + isSender + ", callType = " + callType + " ,stopFrom = " + stopFrom);
        // callType 0 selects the voice endpoint; any other value, the video type included, selects
        // the video endpoint.
        String url = callType == 0 ? ApiUrls.endSoundCallUrl : ApiUrls.endVideoCallUrl;
        com.lzy.okgo.OkGo.<LzyResponse<EndCallBean>>post(url)
                .params("chat_user_id", toUserId)
                .params("agora_status", leaveChannelStatus)
                .params("channel_id", channelId)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<EndCallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<EndCallBean>> response) {
                        super.onError(response);
                        a_2.d(LOG_TAG, " stopHttpConnectCall onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<EndCallBean>> response) {

                        // Follow-ups run only when the response carries data: the caller side
                        // writes the call record to chat, the evaluation event may be posted, and
                        // the call log is uploaded.
                        if (response != null && response.body().data != null) {

                            a_2.d(LOG_TAG, " stopHttpConnectCall onSuccess -->> isSend = " + AgoraCallProxy.this.isSender + "  data = " + new Gson().toJson(response.body().data));

                            // Uses the isSender argument captured at hangup, not the field of the
                            // same name.
                            if (isSender) {
                                //发送通话的消息Message
                                sendCallEndMessage(stopFrom, client_user, response.body().data.getCall_minutes());
                            }

                            // For example, 1 minute still writes the chat record but posts no
                            // CallEvaluateEvent, while 2 minutes posts one with the value 2.
                            if (response.body().data.getCall_minutes() > 1) {
                                EventBus.getDefault().post(new CallEvaluateEvent(response.body().data.getCall_minutes()));
                            }


                            uploadCallLog();
                        }
                    }
                });
    }

    /**
     * 打开/关闭 本地预览
     *
     * @param isOpen true:打开   false:关闭
     */
    public void openPerView(boolean isOpen) {

        if (rtcEngine == null) {
            a_2.d(LOG_TAG, " mRtcEngine = null ");
            return;
        }

        // Preview is never touched for voice calls or without an engine; the return codes of
        // startPreview and stopPreview are only logged.
        if (callType == CallConstants.soundCallType) {
            return;
        }

        int status = isOpen ? rtcEngine.startPreview() : rtcEngine.stopPreview();

        a_2.d(LOG_TAG, " 是否 成功开启/关闭预览 = isOpen = " + isOpen + " status = " + status);
    }

    /**
     * 鉴黄倒计时
     *
     * @param time
     */
    public void startYellowTime(int time, CallTimeListener callback) {

        // A countdown that is already running (yellowDownTime above 0) takes priority; the new
        // time and callback are ignored.
        if (yellowDownTime > 0) {
            return;
        }

        // The count lives in a static field and can also be read through getYellowDownTime.
        yellowDownTime = time;

        if (yellowTimerTask != null) {
            yellowTimerTask.cancel();
        }

        // The task runs once at once and then every second. With time 10 the callback is given 9,
        // 8, … 0 on the first ten runs, and on the eleventh run the task cancels itself and
        // reports 0 again.
        yellowTimerTask = new TimerTask() {
            @Override
            public void run() {
                a_2.d(LOG_TAG, " yellowTime =  " + yellowDownTime);
                if (yellowDownTime > 0) {
                    yellowDownTime = yellowDownTime - 1;
                } else {
                    yellowTimerTask.cancel();
                }

                if (callback != null) {
                    callback.getTime(yellowDownTime);
                }

            }
        };

        // One Timer serves each countdown until stopYellowTime cancels it and sets it to null,
        // after which a new one is created.
        if (yellowTimer == null) {
            yellowTimer = new Timer();
        }

        yellowTimer.schedule(yellowTimerTask, 0, 1000);
    }

    /**
     * 取消鉴黄 倒计时
     */
    public void stopYellowTime() {
        // Also restores check_break to 1, so inspection results are handled again. resetData calls
        // this method, so every reset restores it.
        yellowDownTime = 0;
        check_break = 1;
        if (yellowTimerTask != null) {
            yellowTimerTask.cancel();
            yellowTimerTask = null;
        }
        if (yellowTimer != null) {
            yellowTimer.cancel();
            yellowTimer = null;
        }
    }

    /**
     * 通话计时
     */
    public void startDownTime() {
        // Counts seconds from 1, with the first tick one second after the start. Every tenth tick
        // also calls refreshCall, which does nothing unless callState is 1. For example, time 75
        // gives "01:15" and time 3725 gives "1:02:05".
        time = 0;
        downTimerTask = new TimerTask() {
            @Override
            public void run() {
                time++;
                //每10秒钟 刷新一次通话时长
                if (time % 10 == 0) {
                    refreshCall();
                }
                a_2.d(LOG_TAG, " mTime =  " + time);
                if (time >= 3600) {
                    timeText = String.format("%d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60);
                } else {
                    timeText = String.format("%02d:%02d", time % 3600 / 60, time % 60);
                }

                // Counting and formatting run on the Timer thread; only the hand-off to
                // timeCallBack is posted to the main thread.
                handler.post(() -> {
                    if (timeCallBack != null) {
                        timeCallBack.getTime(timeText);
                    }
                });
            }
        };

        downTimer = new Timer();
        downTimer.schedule(downTimerTask, 1000, 1000);
    }

    /**
     * 通话状态检测
     *
     * @param callback
     */
    public void checkCallState(CallStateCallback callback) {
        a_2.d(" 通话状态检测 checkCallState -->> ");
        // Asks the server whether this user already has a call. A call_status other than 0 reports
        // true and shows the server's tip. A response without data reports false, and so does a
        // network error. NO_CACHE makes each check go to the network.
        com.lzy.okgo.OkGo.<LzyResponse<CallStateBean>>post(ApiUrls.callStatusUrl)
                .cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallStateBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallStateBean>> response) {
                        super.onError(response);
                        a_2.d(" 通话状态检测 onError ");
                        if (callback != null) {
                            callback.onState(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallStateBean>> response) {
                        a_2.d(" 通话状态检测 onSuccess -->> ");
                        //call_status 不为 0 表示有通话
                        boolean callState = false;
                        if (response != null && response.body().data != null && response.body().data.getCall_status() != 0) {
                            callState = true;
                            ToastUtil.showToast(response.body().data.getTip());
                        }

                        if (callback != null) {
                            callback.onState(callState);
                        }
                    }
                });
    }


    /**
     * Package-visible so that PeerStatusCallback can log in through it. It stays null until
     * initAgoraProxy succeeds, and the RTM paths above check for that.
     */
    RtmClient rtmClient;

    /**
     * Creates the RTM client with the app id and registers this proxy as the call-event listener,
     * which routes every invitation callback at the end of the class. Only connection-state
     * changes are kept, in connectionState. Any exception during setup is rethrown as a
     * RuntimeException.
     */
    public void initAgoraProxy() {
        try {
            rtmClient = RtmClient.createInstance(MyApplication.getInstance(), ApiUrls.agoraAppId, new RtmClientListener() {
                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String s) {

                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onTokenExpired() {

                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

                }

                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    a_2.d("initAgora -->> 初始化 连接状态回调 onConnectionStateChanged   state = ", state + " reason = " + reason);
                    connectionState = state;
                }
            });

            rtmClient.getRtmCallManager().setEventListener(this);


        } catch (Exception e) {
            throw new RuntimeException("You need to check the RTM init process.");
        }
    }

    /**
     * 初始化 Rtc 引擎
     */
    public void createEngine() {

        a_2.d(LOG_TAG, "  createEngine-->>>  ");
        try {
            // The engine is created once and reused afterwards. rtcEngineEventHandler is attached
            // here, so every engine event reaches it. A failure is only logged and leaves
            // rtcEngine null, and most engine methods here then return without acting.
            if (rtcEngine == null) {
                RtcEngineConfig config = new RtcEngineConfig();
                config.mContext = MyApplication.getInstance();
                config.mAppId = ApiUrls.agoraAppId;
                config.mEventHandler = rtcEngineEventHandler;
                //RtcEngine 创建
                rtcEngine = RtcEngine.create(config);
            }
        } catch (Exception e) {
            a_2.d(LOG_TAG, "  createEngine-->>>  Exception = " + e.getMessage());
        }
    }

    /**
     * Joins with the channelId that sendInvitation built or that onRemoteInvitationReceived read
     * from the invitation.
     */
    public void joinSoundCall() {
        // 初始化 Agora 引擎
        createEngine();
        // 加入频道
        joinChannel(channelId);
    }

    public void joinVideoCall() {
        // 初始化 Agora 引擎
        createEngine();
        // supportFace picks the local video path in AgoraVideoManager before joining. A callee
        // whose payload lacks the face key gets false.
        if (supportFace) {
            AgoraVideoManager.getInstance().setFaceLocal();
        } else {
            AgoraVideoManager.getInstance().setAgoraLocal();
        }
        // 加入频道
        joinChannel(channelId);
    }

    /**
     * 加入频道
     *
     * @param channel
     */
    public boolean joinChannel(String channel) {
        // Joins as broadcaster in the live-broadcasting profile, with no token and this user's id
        // as uid. channelJoined is set only on return code 0, so leaveChannelIfJoined knows
        // whether there is a channel to leave. Returns false without an engine.
        if (rtcEngine != null) {

            ChannelMediaOptions option = new ChannelMediaOptions();
            //设置用户场景
            option.clientRoleType = io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER;
            //设置频道场景
            option.channelProfile = io.agora.rtc2.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;

            a_2.d(LOG_TAG, "  joinChannel -->> channelId = " + channel + " userId = " + Shareds.getInstance().getUserId());

            int joinStatus = rtcEngine.joinChannel(null, channel, Shareds.getInstance().getUserId(), option);
            a_2.d(LOG_TAG, " joinChannel -->> joinStatus = " + joinStatus);
            if (joinStatus == 0) {
                channelJoined = true;
            }

            return joinStatus == 0;
        }
        return false;
    }


    /**
     * 发送语音呼叫
     *
     * @param bean
     */
    public void sendSoundCall(ConversationBean bean, final int from) {
        // callType is set before resetData and sendInvitation because the channel id and payload
        // are built from it and resetData does not clear it. callFrom is assigned after resetData
        // because the reset sets it to 0.
        this.callType = CallConstants.soundCallType;
        resetData();
        callFrom = from;
        // Voice calls send no coupon and 0 minute coins.
        sendInvitation(false,0, bean, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                // The voice screen opens only when the call source equals
                // CallConstants.pendingCount; for any other source no screen is started here.
                if (AgoraCallProxy.getInstance().getCallFrom() == CallConstants.pendingCount) {
                    ActivityUtils.startActivity(SoundCallActivity.class);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtil.showToast(CallConstants.startCallFailTip);
            }
        });
    }

    /**
     * 发送语音视频呼叫
     *
     * @param bean
     * @param from
     */
    public void sendVideoCall(int minuteCoin,ConversationBean bean, final int from) {
        // Defaults to no coupon.
        sendVideoCall(false,minuteCoin,bean, from);
    }


    /**
     * 发送语音视频呼叫
     *
     * @param bean
     * @param from
     */
    public void sendVideoCall(boolean userCoupon,int minuteCoin,ConversationBean bean, final int from) {
        // Same order as for voice: type first, then reset, then the source, then the invitation.
        this.callType = CallConstants.videoCallType;

        resetData();

        callFrom = from;

        sendInvitation(userCoupon,minuteCoin,bean, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                // Opens VideoCallActivity with the coupon choice and minute coins only when the
                // source argument equals CallConstants.pendingCount.
                if (from == CallConstants.pendingCount) {
                    VideoCallActivity.start(ActivityUtils.getTopActivity(),userCoupon,minuteCoin);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtil.showToast(CallConstants.startCallFailTip);
            }
        });
    }


    /**
     * 同意邀请
     */
    public void answerCall(final ResultCallback callback) {
        // Accepting needs the pending incoming invitation. If it was already cleared, for example
        // by a cancel that ran resetData, the user is told the peer hung up and callback gets
        // onFailure(null), so callbacks must handle a null ErrorInfo.
        if (rtmClient != null && remoteInvitation != null) {
            rtmClient.getRtmCallManager().acceptRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    a_2.d(LOG_TAG, " 接受邀请 onSuccess ");
                    if (callback != null) {
                        callback.onSuccess(responseInfo);
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    ToastUtil.showToast(CallConstants.endCallFailTip);
                    a_2.d(LOG_TAG, " 接受邀请  onFailure = " + errorInfo.getErrorCode());
                    if (callback != null) {
                        callback.onFailure(errorInfo);
                    }
                }
            });
        } else {
            ToastUtil.showToast("对方已挂断哦~");
            if (callback != null) {
                callback.onFailure(null);
            }
        }
    }

    /**
     * 扬声器
     *
     * @param enabled
     */
    public void enableSpeaker(boolean enabled) {

        // Without an engine the flag stays as it is. onAudioRouteChanged can later overwrite it to
        // match the route the engine reports.
        if (rtcEngine == null) {
            return;
        }
        openSpeaker = enabled;
        rtcEngine.setEnableSpeakerphone(enabled);
    }

    /**
     * 麦克风
     *
     * @param enabled
     */
    public void enableLocalAudio(boolean enabled) {

        // openLocalAudio follows the requested value whatever code the engine returns.
        if (rtcEngine != null) {
            int audioStatus = rtcEngine.enableLocalAudio(enabled);
            a_2.d(LOG_TAG, " audioStatus = " + audioStatus);
            //是否开启了麦克风
            openLocalAudio = enabled;

        }
    }


    public int getCallFrom() {
        return callFrom;
    }

    public int getCallState() {
        return callState;
    }

    public int getCallType() {
        return callType;
    }

    public String getChannelId() {
        return channelId;
    }


    /**
     * 0 makes onContentInspectResult ignore inspection results.
     */
    public int getCheck_break() {
        return check_break;
    }

    public int getFormSystem() {
        return formSystem;
    }


    public LocalInvitation getLocalInvitation() {
        return localInvitation;
    }

    public RemoteInvitation getRemoteInvitation() {
        return remoteInvitation;
    }


    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public long getTime() {
        return time;
    }

    /**
     * Never returns null; an unset avatar comes back as an empty string.
     */
    public String getToAvatar() {
        return toAvatar == null ? "" : toAvatar;
    }

    public String getToImAccount() {
        return toImAccount;
    }

    /**
     * Never returns null; an unset nickname comes back as an empty string.
     */
    public String getToNick() {
        return toNick == null ? "" : toNick;
    }

    public int getToUserId() {
        return toUserId;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Seconds left in the inspection countdown; 0 when none is running.
     */
    public int getYellowDownTime() {
        return yellowDownTime;
    }

    /**
     * Last audio route reported by the engine; -1 after resetData.
     */
    public int getmRouting() {
        return routing;
    }


    public boolean isFromLocal() {
        return fromLocal;
    }

    public boolean isOpenLocalAudio() {
        return openLocalAudio;
    }

    public boolean isOpenPrivate() {
        return openPrivate;
    }

    public boolean isShowFloatBox() {
        return showFloatBox;
    }


    public boolean isSupportFace() {
        return supportFace;
    }


    public void setCallState(int callState) {
        this.callState = callState;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 设置频道场景和用户角色
     */
    public void setChannelProfile() {
        // Applies the same profile and role that joinChannel passes through ChannelMediaOptions.
        if (rtcEngine != null) {
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
    }

    public void setCheck_break(int check_break) {
        this.check_break = check_break;
    }

    public void setFormSystem(int formSystem) {
        this.formSystem = formSystem;
    }

    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    public void setLocalInvitation(LocalInvitation localInvitation) {
        this.localInvitation = localInvitation;
    }

    public void setOpenPrivate(boolean openPrivate) {
        this.openPrivate = openPrivate;
    }

    public void setShowFloatBox(boolean showFloatBox) {
        this.showFloatBox = showFloatBox;
    }

    public void setSupportFace(boolean supportFace) {
        this.supportFace = supportFace;
    }

    public void setTimeCallBack(CallRefreshListener timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public void setToImAccount(String toImAccount) {
        this.toImAccount = toImAccount;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * 使用外部视频源
     */
    public void setVideoSource() {
        // Tells the engine that video frames come from an external source rather than its own
        // capture, using the VIDEO_FRAME source type.
        if (rtcEngine != null) {
            a_2.d(LOG_TAG, "  setVideoSource -->>" + channelId);
            rtcEngine.setExternalVideoSource(true, true, Constants.ExternalVideoSourceType.VIDEO_FRAME);
        }
    }

    /**
     * Receives each tick of the inspection countdown on the main thread, as forwarded by
     * handleContentInspect.
     */
    public void setYellowTime(CallTimeListener yellowTimeCallback) {
        this.yellowTimeCallback = yellowTimeCallback;
    }


    public void refreshCall() {
        // Reports only while in a call. The server expects call_type 1 for video and 0 for audio,
        // so callType 100 is sent as 1 and any other value as 0.
        if (callState != 1) {
            a_2.d("刷新通话状态 refreshCall --> 非通话中 callState = " + callState);
            return;
        }

        a_2.d(LOG_TAG, " 刷新通话状态 refreshCall --> chat_user_id = " + AgoraCallProxy.getInstance().getToUserId() + " ,call_type =" + callType);
         /*call_type       true        int     1：视频通话      0：音频通话*/
         /*chat_user_id    true    int         通话对方的chat_user_id*/
        com.lzy.okgo.OkGo.<LzyResponse<RefreshCallBean>>post(ApiUrls.refreshCallUrl)
                .params("chat_user_id", AgoraCallProxy.getInstance().getToUserId())
                .params("call_type", getInstance().getCallType() == 100 ? 1 : 0)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<RefreshCallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RefreshCallBean>> response) {
                        super.onError(response);
                        a_2.d(LOG_TAG, " refreshCall -->> onError");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RefreshCallBean>> response) {
                        a_2.d(LOG_TAG, " refreshCall -->> onSuccess");
                        // The server's RefreshCallBean goes to timeCallBack directly from this
                        // callback, not through the handler post used for duration ticks.
                        if (response.body() != null && response.body().data != null && timeCallBack != null) {
                            timeCallBack.refreshCall(response.body().data);
                        }
                    }
                });
    }


    /**
     * IRtcEngine 回调处理
     */
    private IRtcEngineEventHandler rtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onAudioRouteChanged(final int routing) {
            super.onAudioRouteChanged(routing);

            AgoraCallProxy.this.routing = routing;
            // 音频路由 1：听筒，3/4：外放
            a_2.d(LOG_TAG, " routing = " + routing);
            // Route 1 turns openSpeaker off and routes 3 or 4 turn it on. Any other route leaves
            // the flag alone but is still stored and forwarded.
            if (routing == 1) {
                openSpeaker = false;
            } else if (routing == 3 || routing == 4) {
                openSpeaker = true;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (rtcEventListener != null) {
                        rtcEventListener.onAudioRouteChanged(routing);
                    }
                }
            });
        }

        @Override
        public void onContentInspectResult(final int result) {
            super.onContentInspectResult(result);
            a_2.d(LOG_TAG, "  onContentInspectResult = " + result);

            a_2.d(LOG_TAG, "  是否开启鉴黄检测 check_break = " + check_break);
            // check_break 0, which a callee gets from the caller's payload, drops the result
            // entirely, including the forward to the screen.
            if (check_break == 0) {
                return;
            }

            handleContentInspect(result);

            if (rtcEventListener != null && handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        a_2.d(" onContentInspectResult -->>   handler.post  ");
                        rtcEventListener.onContentInspectResult(result);
                    }
                });
            }
        }

        @Override
        public void onJoinChannelSuccess(String channelId, int UId, int elapsed) {
            a_2.d(LOG_TAG, " onJoinChannelSuccess -->>  uid = " + UId);

        }

        @Override
        public void onLeaveChannel(RtcStats stats) {//本端离开频道（挂断、服务端结束通话）时通知通话页
            handler.post(() -> {
                if (rtcEventListener != null) {
                    rtcEventListener.onLeaveChannel(stats);
                }
            });
        }


        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, final int reason, final int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            a_2.d(LOG_TAG,  "远端视频状态 onRemoteVideoStateChanged -->> state = " + state + " ,reason = " + reason + ",uid = " + uid);

            //不需要关系是哪个人的视频
            handler.post(new Runnable() {
                @Override
                public void run() {
                    a_2.d(LOG_TAG, "  mIRtcEngineEventHandler -->> ");
                    if (rtcEventListener != null) {
                        rtcEventListener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                    }
                }
            });

            // Only a failed remote stream shows a toast here; a frozen stream is ignored and other
            // states are only logged.
            switch (state) {
                case io.agora.rtc2.Constants.REMOTE_VIDEO_STATE_FROZEN:
                    //远端视频流卡顿
                    break;
                case io.agora.rtc2.Constants.REMOTE_VIDEO_STATE_FAILED:
                    // Show error message
                    ToastUtil.showToast("远端视频流播放失败");
                    break;
                default:
                    a_2.d(LOG_TAG, "  onRemoteVideoStateChanged -->> state = " + state);
                    break;

            }

        }

        @Override
        public void onUserJoined(final int uid, final int elapsed) {

            a_2.d(LOG_TAG, " 对方接听成功 onUserJoined  uid = " + uid);

            // The remote user joining the channel marks the call as in progress on both sides:
            // callState 1, speaker and microphone on, volume adjusted, and remote video bound to
            // this uid.
            setCallState(1);
            AgoraCallProxy.this.uid = uid;
            enableSpeaker(true);
            enableLocalAudio(true);

            //自动调节播放音量大小
            SoundUtils.getInstance().setSteamVolume();

            AgoraVideoManager.getInstance().setRemoteVideo(uid);

            // The duration timer starts only if a screen listener is registered when the post
            // runs, so a join with no listener leaves time at 0.
            handler.post(() -> {
                if (rtcEventListener != null) {
                    startDownTime();
                    rtcEventListener.onUserJoined(uid, elapsed);
                }
            });
        }


        @Override
        public void onUserOffline(final int uid, final int reason) {
            a_2.d(LOG_TAG, " onUserOffline  -->>  uid =  " + uid + " reason = " + reason);

            AgoraCallProxy.this.uid = uid;

            // Only the quit and dropped reasons end the call; any other reason only updates uid.
            // userLeaveChannel runs immediately, before the posted toast and listener call.
            if (reason == io.agora.rtc2.Constants.USER_OFFLINE_QUIT || reason == io.agora.rtc2.Constants.USER_OFFLINE_DROPPED) {
                //退出和丢了
                handler.post(() -> {
                    ToastUtil.showToast("对方已挂断通话");
                    if (rtcEventListener != null) {
                        rtcEventListener.onUserOffline(uid, reason);
                    }
                });
                userLeaveChannel();
            }
        }
    };


    /**
     * RTM 呼叫回调
     */
    public void setRtmCallListener(RtmCallEventListener listener) {

        if (listener == null) {
            a_2.d(LOG_TAG, " setCallListener -->> null ");

        } else {
            a_2.d(LOG_TAG, " setCallListener -->> 不为空 ");
        }
        this.rtmCallListener = listener;
    }

    /**
     * IRtcEngineEventHandler 回调
     */
    public void setIRtcListener(IRtcEngineEventHandler engineEventHandler) {
        this.rtcEventListener = engineEventHandler;
        if (engineEventHandler == null) {
            a_2.d(" setIRtcListener null ");
        } else {
            a_2.d(" setIRtcListener 不为空 ");
        }
    }


    @Override
    public void onLocalInvitationCanceled(final LocalInvitation localInvitation) {
        a_2.d(LOG_TAG, "onLocalInvitationCanceled -->> (返回给主叫) 呼叫邀请已取消 ");
        this.localInvitation = localInvitation;
        // The "已取消" chat record (status 2) is written only for the pendingCount source. resetData
        // runs after the post is queued, so the listener sees cleared state by the time it runs.
        if (callFrom == CallConstants.pendingCount) {
            setMessage(toImAccount, 2, "已取消");
        }
        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onLocalInvitationCanceled(localInvitation);
            }
        });
        resetData();
    }


    @Override
    public void onRemoteInvitationCanceled(final RemoteInvitation remoteInvitation) {
        a_2.d(LOG_TAG, " onRemoteInvitationCanceled -->  (告诉被叫) 主叫已取消呼叫邀请");
        postLeakEvent();

        // 只处理当前这条邀请
        if (this.remoteInvitation == null || !remoteInvitation.getCallerId().equals(this.remoteInvitation.getCallerId())) {
            return;
        }
        this.remoteInvitation = remoteInvitation;
        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onRemoteInvitationCanceled(remoteInvitation);
            }
        });
        resetData();
    }

    @Override
    public void onLocalInvitationReceivedByPeer(final LocalInvitation localInvitation) {

        // Takes the channel id from the invitation object the SDK returns and keeps callState 0
        // while the peer rings.
        channelId = localInvitation.getChannelId();

        a_2.d(LOG_TAG, "onLocalInvitationReceivedByPeer -->> 返回给主叫) 被叫已收到呼叫邀请 ");
        //被叫收到呼叫邀请
        setCallState(0);
        this.localInvitation = localInvitation;
        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onLocalInvitationReceivedByPeer(localInvitation);
            }
        });
    }

    @Override
    public void onRemoteInvitationReceived(final RemoteInvitation remoteInvitation) {

        a_2.d(LOG_TAG, "onRemoteInvitationReceived -->> (返回给被叫)收到一个呼叫邀请 ");

        if (this.remoteInvitation != null) {
            a_2.d(LOG_TAG, " mRemoteInvitation = " + this.remoteInvitation.getState());

        }
        // While ringing for an incoming invitation, localInvitation is null, so a second incoming
        // call falls through and replaces the first.
        if ((callState == 1 || (callState == 0 && localInvitation != null)) && rtmClient != null) {//通话中或正在呼叫：拒绝新的邀请，不挂断当前通话
            rtmClient.getRtmCallManager().refuseRemoteInvitation(remoteInvitation, null);
            return;
        }
        // Starts from a clean state, then fills the peer fields from this invitation so that later
        // hangup and end-call requests go to this caller.
        resetData();
        channelId = remoteInvitation.getChannelId();
        a_2.d(LOG_TAG, " channelId = " + channelId);

        //被邀请时 0，回复时 1
        setCallState(0);
        this.remoteInvitation = remoteInvitation;
        boolean userCoupon = false;
        // 设置对方的信息
        if (!TextUtils.isEmpty(remoteInvitation.getContent())) {
            // The keys match the ones sendInvitation writes on the caller side. A missing key
            // leaves its field unchanged, except the face flag, which defaults to false. Parsing
            // stops at the first malformed value and keeps whatever was read before it.
            try {
                JSONObject jsonObject = new JSONObject(this.remoteInvitation.getContent());
                if (jsonObject.has(CallConstants.imAccountKey)) {
                    toImAccount = jsonObject.getString(CallConstants.imAccountKey);
                }

                if (jsonObject.has(CallConstants.nickNameKey)) {
                    toNick = jsonObject.getString(CallConstants.nickNameKey);
                }

                if (jsonObject.has(CallConstants.avatarKey)) {
                    toAvatar = jsonObject.getString(CallConstants.avatarKey);
                }

                if (jsonObject.has(CallConstants.chatUserIdKey)) {
                    toUserId = jsonObject.getInt(CallConstants.chatUserIdKey);
                }

                if (jsonObject.has(CallConstants.callTypeKey)) {
                    callType = jsonObject.getInt(CallConstants.callTypeKey);
                }

                if (jsonObject.has(CallConstants.callFromKey)) {
                    callFrom = jsonObject.getInt(CallConstants.callFromKey);
                }

                if (jsonObject.has(CallConstants.callSupportFaceKey)) {
                    supportFace = jsonObject.getBoolean(CallConstants.callSupportFaceKey);
                } else {
                    supportFace = false;
                }

                if (jsonObject.has(CallConstants.checkBreakKey)) {
                    check_break = jsonObject.getInt(CallConstants.checkBreakKey);
                }

                if(jsonObject.has(CallConstants.userCouponKey)){
                    userCoupon = jsonObject.getBoolean(CallConstants.userCouponKey);
                }

                if(jsonObject.has(CallConstants.minuteCoinKey)){
                    extraValue = jsonObject.getInt(CallConstants.minuteCoinKey);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                a_2.d(LOG_TAG, "onRemoteInvitationReceived:  " + e.getMessage());
            }
        }

        // Wakes the screen and, on API 23 and up, brings the app forward before the matching
        // screens are closed and the call screen opens.
        wakeScreen(MyApplication.getInstance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Utils.setTopApp(MyApplication.getInstance());
        }


        finishMatchActivities();


        // The callee enables content inspection for video as soon as the invitation arrives, while
        // the caller does it in onLocalInvitationAccepted. The video screen gets the coupon choice
        // and minute coins from the payload.
        if (callType == CallConstants.videoCallType) {
            //启动推送
            PushUtil.getInstance().callNotify(VideoCallActivity.class);
            enableContentInspect();

            VideoCallActivity.start(ActivityUtils.getTopActivity(),userCoupon,extraValue);
        } else {
            PushUtil.getInstance().callNotify(SoundCallActivity.class);
            ActivityUtils.startActivity(SoundCallActivity.class);
        }

        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onRemoteInvitationReceived(remoteInvitation);
            }
        });
    }

    private void finishMatchActivities() {
        ActivityUtils.finishActivity(FastMatchActivity.class);
        ActivityUtils.finishActivity(FllowHeartCallActivity.class);
    }

    @Override
    public void onLocalInvitationRefused(final LocalInvitation localInvitation, String response) {

        a_2.d(LOG_TAG, "onLocalInvitationRefused -->>(返回给主叫) 对方拒接");
        this.localInvitation = localInvitation;

        // The "对方已拒绝" chat record (status 3) is written only for the pendingCount source; state is
        // reset after the listener post is queued.
        if (callFrom == CallConstants.pendingCount) {
            setMessage(toImAccount, 3, "对方已拒绝");
        }
        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onLocalInvitationRefused(localInvitation, response);
            }
        });

        resetData();
    }

    @Override
    public void onRemoteInvitationAccepted(final RemoteInvitation remoteInvitation) {
        a_2.d(LOG_TAG, " onRemoteInvitationAccepted -->> (告诉被叫) 接受呼叫邀请成功");

        // The callee counts as in a call as soon as RTM confirms the accept, before joining the
        // RTC channel; onUserJoined sets 1 again later.
        setCallState(1);
        this.remoteInvitation = remoteInvitation;
        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onRemoteInvitationAccepted(remoteInvitation);
            }
        });
    }

    @Override
    public void onLocalInvitationAccepted(final LocalInvitation localInvitation, String response) {

        a_2.d(LOG_TAG, "onLocalInvitationAccepted -->>  (返回给主叫) 邀请被叫,被叫已接受 ");

        if (this.localInvitation != null) {
            a_2.d(LOG_TAG, "  getChannelId = " + channelId);
            a_2.d(LOG_TAG, "getChannelId old = " + this.localInvitation.getChannelId());
            a_2.d(LOG_TAG, " getChannelId new = " + localInvitation.getChannelId());
        }

        // The caller counts as in a call once the peer accepts, and the invitation object passed
        // in replaces the stored one. channelId stays the one built in sendInvitation; the logs
        // above compare it with both invitation objects.
        setCallState(1);
        this.localInvitation = localInvitation;

        //如果是视频交流，打开声网的鉴黄检测
        if (callType == CallConstants.videoCallType) {
            enableContentInspect();
        }

        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onLocalInvitationAccepted(localInvitation, response);
            } else {
                a_2.d("  mRtmCallListener == null");
            }
        });
    }

    @Override
    public void onRemoteInvitationRefused(final RemoteInvitation remoteInvitation) {
        a_2.d(LOG_TAG, " onRemoteInvitationRefused-->> (告诉被叫)拒绝呼叫邀请成功");
        // Ignores refusals whose caller id differs from the stored incoming invitation, just as
        // the cancel handler does.
        if (this.remoteInvitation == null || !remoteInvitation.getCallerId().equals(this.remoteInvitation.getCallerId())) {
            return;
        }
        this.remoteInvitation = remoteInvitation;
        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onRemoteInvitationRefused(remoteInvitation);
            }
        });

        resetData();
    }

    @Override
    public void onRemoteInvitationFailure(final RemoteInvitation remoteInvitation, int reason) {
        a_2.d(LOG_TAG, " onRemoteInvitationFailure -->  (告诉被叫) 来自主叫的呼叫邀请失败");
        // LeakCallEvent is posted for every failure, including those filtered out by the caller-id
        // check below.
        postLeakEvent();
        if (this.remoteInvitation == null || !remoteInvitation.getCallerId().equals(this.remoteInvitation.getCallerId())) {
            return;
        }
        this.remoteInvitation = remoteInvitation;
        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onRemoteInvitationFailure(remoteInvitation, reason);
            }
        });
        resetData();
    }

    /**
     * 呼叫邀请失败
     *
     * @param localInvitation
     * @param i
     */
    @Override
    public void onLocalInvitationFailure(final LocalInvitation localInvitation, final int i) {
        a_2.d("onLocalInvitationFailure -->>(返回给主叫) 呼叫邀请失败 i = " + i);

        // The "未接听" chat record (status 2) is written only for the pendingCount source; state is
        // reset after the listener post is queued.
        if (callFrom == CallConstants.pendingCount) {
            setMessage(toImAccount, 2, "未接听");
        }
        handler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onLocalInvitationFailure(localInvitation, i);
            }
        });
        resetData();
    }


    /**
     * 隐藏悬浮框
     */
    private void hideFloatBoxes() {
        // callType chooses which floating box to hide. Nothing happens unless showFloatBox is set,
        // and the flag itself is not cleared here.
        if (!showFloatBox) {
            return;
        }
        if (callType == CallConstants.soundCallType) {
            SoundFloatBoxView.getInstance().hideBoxFloatView();
        } else {
            VideoFloatBoxView.getInstance().hideBoxFloatView();
        }
    }


}
