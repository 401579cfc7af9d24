/*
 * Shows an app-wide floating box while quick matching calls users one after another.
 * showBoxFloatView reads the call type, inflates and binds the layout, starts the avatar rotation
 * and the wave, registers as MessageEvent observer and RTM call listener, starts a one-second tick
 * and shows the box. A refused invitation, or an EventBean flagged change_host_for_new, leads to
 * nextCall, which posts to ApiUrls.callNext and places the next voice or video call. An accepted
 * invitation opens the call screen. hideBoxFloatView removes the MessageEvent observer, stops the
 * timer and the animations, dismisses the box and clears the singleton.
 */
package com.galnobex.app.ui.fastMatch;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galnobex.app.DeviceUtils;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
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
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.view.CirImageView;
import com.galnobex.app.view.ExtendWaveView;
import com.galnobex.app.view.floatWindow.BaseFloatView;

import d.l.b.a_2;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;

public class FastFloatBoxView extends BaseFloatView implements Observer, RtmCallEventListener {

    /**
     * The what code of the timer message; handleMessage ignores every other what value.
     */
    private static final int MSG_TICK = 12;

    @BindView(R.id.iv_head)
    CirImageView mIvHead;

    @BindView(R.id.wave_view)
    ExtendWaveView waveView;

    /**
     * Holds the box until hideBoxFloatView sets it to null; getInstance then builds a new one.
     */
    private static FastFloatBoxView instance;

    /**
     * Ticks since initListeners, which go up by one per second while the box is showing.
     */
    private int countTime = 0;
    /**
     * Read from DeviceUtils in showBoxFloatView and sent as call_type by every nextCall; in
     * onSuccess, 0 places a voice call and any other value a video call.
     */
    private int callType;//呼叫类型

    /**
     * 旋转动画
     */
    private ObjectAnimator rotateAnimator;
    /**
     * handler 计时
     */
    private Handler timerHandler = new Handler() {
        // Each tick posts the next one a second later while the box is showing. The 181st tick,
        // about 181 seconds after initListeners, sees countTime at 180. It then hangs up all calls
        // and hides the box, unless the call state is 1, in which case it only stops ticking.
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TICK) {
                if (isShowing) {
                    a_2.d("  countTime = " + countTime);
                    if (countTime < 180) {
                        countTime += 1;
                        sendEmptyMessageDelayed(MSG_TICK, 1000);
                    } else {//大于3分钟则挂断
                        if (isShowing) {
                            if (contentView != null && AgoraCallProxy.getInstance().getCallState() != 1) {
                                AgoraCallProxy.getInstance().handUpAllCall(null);
                                hideBoxFloatView();
                            }
                            removeCallbacksAndMessages(null);
                        }
                    }
                } else {
                    // A tick that arrives after the box stopped showing clears the queue instead
                    // of posting another.
                    removeCallbacksAndMessages(null);
                }

            }

        }
    };

    public FastFloatBoxView(Context context) {
        super(context);
    }

    /**
     * Builds the box from the application context on first use, or again after hideBoxFloatView
     * has cleared instance.
     */
    public static FastFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (FastFloatBoxView.class) {
                if (instance == null) {
                    instance = new FastFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }


    /**
     * 初始化监听事件
     */
    private void initListeners() {
        // countTime is reset so that each showing gets its full 180-tick budget.
        countTime = 0;
        timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        MessageEvent.getInstance().addObserver(this);
        // Registers this box as AgoraCallProxy's RTM call listener, so invitation results reach
        // onLocalInvitationAccepted and onLocalInvitationRefused.
        AgoraCallProxy.getInstance().setRtmCallListener(this);//rtm  事件

        setOnFloatClickListener(new OnFloatClickListener() {
            @Override
            public void onClick() {

                // A tap is dropped when isFastClick returns false; otherwise the box hides and
                // FastMatchActivity reopens with the stored call type.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                a_2.d(" onClick ");
                hideBoxFloatView();
                FastMatchActivity.toActivity(DeviceUtils.getInstance().getCallType(), true, "");


            }
        });

    }

    /**
     * 头像旋转动画
     */
    private void startRotation() {
        // The animator is built once per instance and restarted on every call: one full turn every
        // 5000 ms, repeating until hideBoxFloatView cancels it.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(mIvHead, "rotation", 0f, 360f);
            rotateAnimator.setDuration(5000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        }
        rotateAnimator.start();
    }

    private void initUI() {
        // The layout is inflated with the application context, as the box is created from
        // MyApplication. ButterKnife.bind must follow the inflation so that mIvHead and waveView
        // are set before startRotation and initWaveView use them.
        contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_heart, null);
        ButterKnife.bind(this, contentView);

        startRotation();
        initWaveView();
    }

    private void initWaveView() {
        waveView.setColor(Color.parseColor("#7852C8"));
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.start();

        // The avatar is loaded only when stored user info exists; otherwise mIvHead is left as
        // inflated.
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo != null) {
            ImageLoadeUtils.loadImage(userInfo.getAvatar(), mIvHead);
        }
    }


    /**
     * 呼叫下一个
     */
    private void nextCall() {
        try {
            a_2.d(" nextCall = " + callType);
            OkGo.<LzyResponse<CallBean>>post(ApiUrls.callNext)
                    .tag(this)
                    .params("call_type", callType)
                    .execute(new JsonCallback<LzyResponse<CallBean>>() {

                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                            a_2.d(" onError -->> ");

                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {

                            a_2.d(" onSuccess -->> ");
                            // A response is acted on only while the box is still showing, so a
                            // reply that arrives after hideBoxFloatView places no call.
                            if (contentView != null && isShowing) {
                                if (response != null)
                                    DeviceUtils.getInstance().setCallBean(response.body().data);
                                if (callType == 0) {//语音
                                    // Calls are placed with CallConstants.modeThree, the same
                                    // value onLocalInvitationAccepted compares getCallFrom()
                                    // against before it reacts.
                                    AgoraCallProxy.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.modeThree);
                                } else {//视频
                                    CallBean callBean = response.body().data;
                                    // A support_face of 1 turns face support on; any other value
                                    // turns it off.
                                    AgoraCallProxy.getInstance().setSupportFace(callBean.getSupport_face() ==1);
                                    AgoraCallProxy.getInstance().sendVideoCall(callBean.getCoin(), callBean.getUser_info(), CallConstants.modeThree);
                                }
                            }


                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the request is built and dispatched land here, and they
            // are just logged, so nextCall does not throw to its caller.
            a_2.d("  Exception = " + e.toString());
        }
    }


    /**
     * 消失
     */
    public void hideBoxFloatView() {
        a_2.d(" hideBoxFloatView -->> ");
        MessageEvent.getInstance().deleteObserver(this);
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
        if (waveView != null && waveView.isRunning()) {
            waveView.stopImmediately();
        }
        dismiss();
        // After this, getInstance returns a new box; a caller that still holds this object holds a
        // dismissed one.
        instance = null;

    }


    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        a_2.d(" onLocalInvitationAccepted -->>  ");
        // Only acceptances whose call source is modeThree are handled. defaultCode selects the
        // voice path and any other call type the video path; both join the call, open the call
        // screen and then hide the box.
        if (AgoraCallProxy.getInstance().getCallFrom() == CallConstants.modeThree) {
            if (AgoraCallProxy.getInstance().getCallType() == CallConstants.defaultCode) {//语音
                AgoraCallProxy.getInstance().joinSoundCall();
                ActivityUtils.startActivity(SoundCallActivity.class);
                hideBoxFloatView();
            } else {
                AgoraCallProxy.getInstance().joinVideoCall();
                ActivityUtils.startActivity(VideoCallActivity.class);
                hideBoxFloatView();
            }
        }

    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {

    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        a_2.d(" onLocalInvitationRefused -->>  ");
        a_2.d(" callType =  " + AgoraCallProxy.getInstance().getCallType());
        // A refusal while the box is showing moves on to the next candidate; once the box is
        // hidden, refusals are only logged.
        if (contentView != null && isShowing) {
            nextCall();
        } else {
            a_2.d("  isFinishing -->> ");
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {

    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {

    }

    public void showBoxFloatView() {
        // callType is read first, so every nextCall during this showing uses the type that was
        // current when the box appeared.
        callType = DeviceUtils.getInstance().getCallType();
        a_2.d("  showBoxFloatView -->> ");

        // Order matters: initUI sets contentView and the bound views, initListeners resets
        // countTime and starts the timer and the listeners, and show then displays the box.
        initUI();
        initListeners();
        show();
    }


    @Override
    public void update(Observable o, Object arg) {
        a_2.d("  透传 update -->> ");
        if (contentView != null && isShowing) {
            // Only EventBean payloads are handled; null and every other type are ignored.
            if (arg == null) return;
            if (arg instanceof EventBean) {
                EventBean bean = ((EventBean) arg);
                a_2.d(" 透传 bean = " + bean.isChange_host_for_new());
                if (bean.isChange_host_for_new()) {//挂断电话切换条件
                    // The result of the hang-up does not matter: onError and onSuccess both call
                    // nextCall, so matching goes on either way.
                    AgoraCallProxy.getInstance().handUpAllCall(new CallActionCallback() {
                        @Override
                        public void onError() {
                            a_2.d(" onError ");
                            nextCall();
                        }

                        @Override
                        public void onSuccess() {
                            a_2.d(" onSuccess ");
                            nextCall();
                        }
                    });
                }

            }

        }
    }

}
