/*
 * Drives the voice call screen from the state held by AgoraCallProxy: -1 at start closes the page,
 * 0 shows the ringing or waiting view, and 1 shows the timer and controls. On start the page takes
 * over the proxy's call, RTC and timer listeners and adds a MessageEvent observer. Call events,
 * timer ticks and server leave notices then land here and end in refreshUi or finish. The callee
 * joins the channel after answerCall succeeds and the caller after the peer accepts. Shrinking to
 * the float window hands those listeners to SoundFloatBoxView and closes the page; isVideo,
 * joinChannel and onRemoteJoined are overridable hooks.
 */
package com.galnobex.app.ui.voice;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.bean.call.RefreshCallBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.call.CallRefreshListener;
import com.galnobex.app.callback2.CallActionCallback;
import com.galnobex.app.eventbean.EventBean;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.ImageLoadeUtils;

import com.tencent.mmkv.MMKV;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

/**
 * 语音通话页：主叫等待接听 / 被叫接听或拒绝 / 通话中（计时、静音、扬声器、小窗、挂断）。
 * 通话状态都在 AgoraCallProxy 里，本页只显示并转发操作；VideoCallActivity 在此基础上加视频画面。
 */
public class SoundCallActivity extends BaseActivity implements RtmCallEventListener, CallRefreshListener, Observer {

    /**
     * The shared call singleton; every state read and every action on this page goes through it.
     */
    protected final AgoraCallProxy proxy = AgoraCallProxy.getInstance();

    protected TextView tvStatus;
    protected TextView tvTime;
    protected TextView tvMute;
    protected TextView tvSpeaker;
    protected View llControls;
    protected View tvAnswer;
    /** 来电铃声与振动（来电提醒设置 soundChk / shakeChk，默认开） */
    private Ringtone ringtone;
    private Vibrator vibrator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_call;
    }

    @Override
    protected void init() {
        // A page reopened after the call ended closes at once, before any view or listener is set
        // up.
        if (proxy.getCallState() == -1) {//通话已结束
            finish();
            return;
        }
        tvStatus = findViewById(R.id.tv_status);
        tvTime = findViewById(R.id.tv_time);
        tvMute = findViewById(R.id.tv_mute);
        tvSpeaker = findViewById(R.id.tv_speaker);
        llControls = findViewById(R.id.ll_controls);
        tvAnswer = findViewById(R.id.tv_answer);
        ((TextView) findViewById(R.id.tv_nick)).setText(proxy.getToNick());
        ImageLoadeUtils.loadImage(proxy.getToAvatar(), (ImageView) findViewById(R.id.iv_avatar));

        findViewById(R.id.tv_hang_up).setOnClickListener(v -> hangUp());
        tvAnswer.setOnClickListener(v -> answer());
        tvMute.setOnClickListener(v -> {
            proxy.enableLocalAudio(!proxy.isOpenLocalAudio());
            refreshUi();
        });
        tvSpeaker.setOnClickListener(v -> {
            proxy.enableSpeaker(!proxy.isOpenSpeaker());
            refreshUi();
        });
        findViewById(R.id.tv_float).setOnClickListener(v -> showFloat());

        // Takes the float window down if it is showing, then registers this page for call, RTC and
        // timer callbacks so those events come here instead.
        hideFloat();
        proxy.setRtmCallListener(this);
        proxy.setIRtcListener(rtcHandler);
        proxy.setTimeCallBack(this);
        MessageEvent.getInstance().addObserver(this);
        // Shows the elapsed time at once instead of waiting for the next tick. The value is
        // formatted as seconds: 3725 gives 1:02:05 and 125 gives 02:05.
        long time = proxy.getTime();
        tvTime.setText(time >= 3600 ? String.format("%d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
                : String.format("%02d:%02d", time / 60, time % 60));
        refreshUi();
        // Ringing and vibration start only for an incoming call that is still unanswered.
        if (proxy.getCallState() == 0 && !proxy.isFromLocal()) {
            startAlert();
        }
    }

    private void startAlert() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Both settings count as on when they were never saved.
        if (mmkv.decodeBool("soundChk", true)) {
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (ringtone != null) {
                ringtone.play();
            }
        }
        if (mmkv.decodeBool("shakeChk", true)) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // The pattern waits 0 ms, vibrates 1000 ms and pauses 1000 ms; repeat index 0 loops
            // from the start until stopAlert cancels it.
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        }
    }

    /**
     * Clearing both fields makes later calls do nothing, which matters because refreshUi, finish
     * and onDestroy all call this.
     */
    private void stopAlert() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * A video subclass overrides this to change the incoming-call text.
     */
    protected boolean isVideo() {
        return false;
    }

    /** 加入声网频道 */
    protected void joinChannel() {
        proxy.joinSoundCall();
    }

    /** 通话缩小为悬浮窗 */
    protected void showFloat() {
        SoundFloatBoxView.getInstance().showBoxFloatView();
        finish();
    }

    protected void hideFloat() {
        if (proxy.isShowFloatBox()) {
            SoundFloatBoxView.getInstance().hideBoxFloatView();
        }
    }

    /**
     * State 1 shows 通话中 with the timer and controls, state 0 on the callee side shows the answer
     * button and invite text, and anything else shows the waiting text. Proxy callbacks can arrive
     * after finish, so a closing page is skipped.
     */
    protected void refreshUi() {
        if (isFinishing()) {
            return;
        }
        int state = proxy.getCallState();
        boolean ringing = state == 0 && !proxy.isFromLocal();
        if (state == 1) {
            tvStatus.setText("通话中");
        } else if (ringing) {
            tvStatus.setText(isVideo() ? "邀请你视频通话" : "邀请你语音通话");
        } else {
            tvStatus.setText("正在等待对方接听...");
        }
        tvAnswer.setVisibility(ringing ? View.VISIBLE : View.GONE);
        // Leaving the ringing case, by answering or on an outgoing call, stops ring and vibration.
        if (!ringing) {
            stopAlert();
        }
        llControls.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        tvTime.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        // Each label names the action opposite to the current audio or speaker state.
        tvMute.setText(proxy.isOpenLocalAudio() ? "静音" : "取消静音");
        tvSpeaker.setText(proxy.isOpenSpeaker() ? "扬声器已开" : "扬声器已关");
    }

    private void answer() {
        // Drops a tap that comes within 500 ms of the last accepted one, so answerCall is not sent
        // twice.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        proxy.answerCall(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // The result may arrive off the main thread, so the join and the UI update are
                // posted to it.
                runOnUiThread(() -> {
                    joinChannel();
                    refreshUi();
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                runOnUiThread(() -> finish());
            }
        });
    }

    /**
     * Closes the page whether hanging up succeeds or fails.
     */
    protected void hangUp() {
        proxy.handUpAllCall(new CallActionCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError() {
                finish();
            }
        });
    }

    /**
     * super.onBackPressed is never called, so back never closes this page directly.
     */
    @Override
    public void onBackPressed() {
        // 通话中返回即缩小为悬浮窗，呼叫中需点挂断
        if (proxy.getCallState() == 1) {
            showFloat();
        }
    }

    @Override
    public void finish() {
        // Every close path, whether hang-up, refusal, RTC leave or server notice, goes through
        // here, so alerts stop before onDestroy arrives.
        stopAlert();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAlert();
        // Unregistering keeps a later leave notice from reaching a destroyed page.
        MessageEvent.getInstance().deleteObserver(this);
    }

    /** 服务端结束通话（余额不足等） */
    @Override
    public void update(Observable o, Object arg) {
        // Only leave notices are acted on. The observable may notify off the main thread, so
        // finish is posted to the UI thread.
        if (arg instanceof EventBean && ((EventBean) arg).isMsg_leave()) {
            runOnUiThread(this::finish);
        }
    }

    /**
     * Set on the proxy in init. A remote join refreshes the UI, and the remote user going offline
     * or this side leaving the channel ends the page.
     */
    protected final IRtcEngineEventHandler rtcHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            onRemoteJoined();
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            finish();
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            finish();
        }
    };

    /**
     * A hook for subclasses to react when the remote side joins; here it only refreshes the
     * labels.
     */
    protected void onRemoteJoined() {
        refreshUi();
    }

    @Override
    public void getTime(String time) {
        // Timer ticks arrive from the proxy already formatted.
        tvTime.setText(time);
    }

    @Override
    public void refreshCall(RefreshCallBean bean) {
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    /**
     * On the caller side the peer has accepted, so this side joins the channel now; the callee
     * joins in answer() instead.
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
        if (isFinishing()) {
            return;
        }
        joinChannel();
        refreshUi();
    }

    /**
     * Refusal, cancellation or failure of the outgoing invitation ends the page.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        finish();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        finish();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        finish();
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
    }

    /**
     * The callee already joined in answer(), so only the labels change here.
     */
    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        refreshUi();
    }

    /**
     * Refusal, cancellation or failure of the incoming invitation closes the page.
     */
    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        finish();
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        finish();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
        finish();
    }
}
