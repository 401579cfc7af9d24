/*
 * Runs a matching loop: it asks the server for the next candidate and places a voice or video
 * invitation through AgoraCallProxy in mode three. It then reacts to the invitation callbacks it
 * registers for as the RTM listener. Acceptance joins the call and opens the call screen, refusal
 * requests another candidate, and consecutive failures are counted so that three in a row end the
 * search. A server-pushed change-host event, received as an Observer of MessageEvent, hangs up and
 * restarts the loop. Call state lives in the AgoraCallProxy and DeviceUtils singletons, so a
 * reopened page attaches to the running call instead of starting a new one.
 */
package com.galnobex.app.ui.fastMatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnobex.app.DeviceUtils;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.bean.message.CallBean;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.call.CallConstants;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback2.CallActionCallback;
import com.galnobex.app.eventbean.EventBean;
import com.galnobex.app.ui.video.VideoCallActivity;
import com.galnobex.app.ui.voice.SoundCallActivity;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.view.ExtendWaveView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

/**
 * 速配：向服务端要下一个人（callNext）并呼叫，被拒绝就换下一个，接通后进入通话页；可缩小为 FastFloatBoxView 在后台继续
 */
public class FastMatchActivity extends BaseActivity implements RtmCallEventListener, Observer {

    private static final String EXTRA_CALL_TYPE = "callType";
    private static final String EXTRA_REOPEN = "reopen";
    private static final String EXTRA_TIP = "tip";

    /**
     * Call kind from the intent, 0 for voice and anything else for video; it is also sent as
     * call_type on every next request.
     */
    private int callType;
    /**
     * Count of consecutive failed invitations, reset to zero on a refusal.
     */
    private int failures;
    private ExtendWaveView waveView;

    /**
     * @param callType call_type：0 语音，1 视频
     * @param reopen   从悬浮窗回来（呼叫已在进行，不再重新发起）
     * @param tip      提示文字，空时用默认
     */
    public static void toActivity(int callType, boolean reopen, String tip) {
        // Falls back to the application context when no activity is on top, which is why the
        // new-task flag is added.
        Context context = ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : MyApplication.getInstance();
        Intent intent = new Intent(context, FastMatchActivity.class);
        intent.putExtra(EXTRA_CALL_TYPE, callType);
        intent.putExtra(EXTRA_REOPEN, reopen);
        intent.putExtra(EXTRA_TIP, tip);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_match;
    }

    @Override
    protected void init() {
        callType = getIntent().getIntExtra(EXTRA_CALL_TYPE, 0);
        // Mirrors the call kind into the DeviceUtils singleton, where the call bean is also stored
        // later.
        DeviceUtils.getInstance().setCallType(callType);
        setToolbar(callType == 0 ? "语音速配" : "视频速配");
        String tip = getIntent().getStringExtra(EXTRA_TIP);
        ((TextView) findViewById(R.id.tv_tip)).setText(TextUtils.isEmpty(tip) ? "正在为你匹配有缘人..." : tip);
        findViewById(R.id.iv_back).setOnClickListener(v -> cancel());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        findViewById(R.id.tv_float).setOnClickListener(v -> {
            FastFloatBoxView.getInstance().showBoxFloatView();
            finish();
        });
        waveView = findViewById(R.id.wave_view);
        waveView.setColor(Color.parseColor("#7852C8"));
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.start();
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo != null) {
            ImageLoadeUtils.loadImage(userInfo.getAvatar(), (ImageView) findViewById(R.id.iv_head));
        }

        // The RTM listener and the observer are registered before the first request, so no
        // invitation callback or host-change event is missed.
        AgoraCallProxy.getInstance().setRtmCallListener(this);
        MessageEvent.getInstance().addObserver(this);
        // A fresh call starts only when the page is not a reopen and the proxy's call state equals
        // -1; in every other case the page just attaches to the call in progress.
        if (!getIntent().getBooleanExtra(EXTRA_REOPEN, false) && AgoraCallProxy.getInstance().getCallState() == -1) {
            nextCall();
        }
    }

    /** 取消匹配 */
    private void cancel() {
        // Clearing the listener first detaches this page from any invitation callbacks that arrive
        // while, or after, all calls are hung up.
        AgoraCallProxy.getInstance().setRtmCallListener(null);
        AgoraCallProxy.getInstance().handUpAllCall(null);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        waveView.stopImmediately();
        MessageEvent.getInstance().deleteObserver(this);
    }

    /** 呼叫下一个 */
    private void nextCall() {
        // Each request is tagged with this activity and asks for a candidate of the current call
        // kind.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.callNext)
                .tag(this)
                .params("call_type", callType)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        super.onError(response);
                        // A request error ends matching after the base callback has done its own
                        // handling.
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        CallBean callBean = response.body().data;
                        // Ignores results that arrive after the page began closing or that carry
                        // no candidate; the loop then stops until another callback restarts it.
                        if (isFinishing() || callBean == null) {
                            return;
                        }
                        DeviceUtils.getInstance().setCallBean(callBean);
                        if (callType == 0) {
                            AgoraCallProxy.getInstance().sendSoundCall(callBean.getUser_info(), CallConstants.modeThree);
                        } else {
                            // Face support is passed as a boolean that is true only when
                            // support_face equals 1.
                            AgoraCallProxy.getInstance().setSupportFace(callBean.getSupport_face() == 1);
                            AgoraCallProxy.getInstance().sendVideoCall(callBean.getCoin(), callBean.getUser_info(), CallConstants.modeThree);
                        }
                    }
                });
    }

    /** 服务端要求换人 */
    @Override
    public void update(Observable o, Object arg) {
        // Reacts only to EventBean updates flagged for a host change. The hang-up runs on the UI
        // thread, and the next request follows whether the hang-up succeeds or fails.
        if (arg instanceof EventBean && ((EventBean) arg).isChange_host_for_new()) {
            runOnUiThread(() -> AgoraCallProxy.getInstance().handUpAllCall(new CallActionCallback() {
                @Override
                public void onSuccess() {
                    nextCall();
                }

                @Override
                public void onError() {
                    nextCall();
                }
            }));
        }
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
        // Ignores acceptances for calls not started from this flow (call-from mode three), so
        // other invitations don't open a call page here.
        if (isFinishing() || AgoraCallProxy.getInstance().getCallFrom() != CallConstants.modeThree) {
            return;
        }
        // The proxy's stored call type, not the local callType field, decides which call is joined
        // and which screen opens.
        if (AgoraCallProxy.getInstance().getCallType() == CallConstants.soundCallType) {
            AgoraCallProxy.getInstance().joinSoundCall();
            ActivityUtils.startActivity(SoundCallActivity.class);
        } else {
            AgoraCallProxy.getInstance().joinVideoCall();
            ActivityUtils.startActivity(VideoCallActivity.class);
        }
        finish();
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        // A refusal breaks the failure streak: with failures at 2, a refusal resets the count to
        // 0, and the next failure counts as 1.
        failures = 0;
        if (!isFinishing()) {
            nextCall();
        }
    }

    /** 对方不在线就换下一个，连续 3 个不在线则结束 */
    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        if (isFinishing()) {
            return;
        }
        // Pre-increment counts before comparing: failures go from 0 to 1 and from 1 to 2 with a
        // new request each time, and the third consecutive failure reaches 3 and ends matching.
        if (++failures < 3) {
            nextCall();
        } else {
            ToastUtil.showToast("暂时没有可匹配的用户");
            finish();
        }
    }

    /**
     * The remaining invitation callbacks are required by RtmCallEventListener and need no action
     * in this flow.
     */
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
    }
}
