/*
 * Extends the voice-call screen for video. It places the local camera view, and the remote view
 * once call state is 1, into two frame containers, and swaps the floating window for the video
 * one. The containers are looked up before super.init, so showVideos, which the overridden
 * joinChannel and onRemoteJoined also reach, never sees them null. After super.init, init sets the
 * price line and camera switching, and hooks the proxy's countdown to a warning label and hang-up.
 */
package com.galnobex.app.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.call.AgoraVideoManager;
import com.galnobex.app.ui.voice.SoundCallActivity;

/**
 * 视频通话页：在语音通话页的基础上显示本地/对方画面、切换摄像头、每分钟价格（或福利时长）和鉴黄倒计时
 */
public class VideoCallActivity extends SoundCallActivity {

    private static final String EXTRA_USE_COUPON = "useCoupon";
    private static final String EXTRA_MINUTE_COIN = "minuteCoin";

    private FrameLayout flLocal;
    private FrameLayout flRemote;

    /**
     * @param useCoupon  本次通话是否使用福利时长
     * @param minuteCoin 每分钟金币
     */
    public static void start(Activity activity, boolean useCoupon, int minuteCoin) {
        // Without an activity the application context starts the page, and Android then requires
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = activity != null ? activity : MyApplication.getInstance();
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra(EXTRA_USE_COUPON, useCoupon);
        intent.putExtra(EXTRA_MINUTE_COIN, minuteCoin);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected void init() {
        flLocal = findViewById(R.id.fl_local);
        flRemote = findViewById(R.id.fl_remote);
        super.init();
        // super.init may already have finished the activity. Returning here sets up no views or
        // callbacks on a closing screen.
        if (isFinishing()) {
            return;
        }
        boolean useCoupon = getIntent().getBooleanExtra(EXTRA_USE_COUPON, false);
        int minuteCoin = getIntent().getIntExtra(EXTRA_MINUTE_COIN, 0);
        ((TextView) findViewById(R.id.tv_price)).setText(useCoupon ? "本次通话使用福利时长"
                : minuteCoin > 0 ? minuteCoin + "金币/分钟" : "");
        View switchCamera = findViewById(R.id.tv_switch_camera);
        switchCamera.setVisibility(View.VISIBLE);
        switchCamera.setOnClickListener(v -> AgoraVideoManager.getInstance().switchCamera());

        TextView tvYellow = findViewById(R.id.tv_yellow);
        // The callback receives seconds left. A positive value shows the warning. At 0 it hides
        // the warning and hangs up here, unless the floating window is showing or the page is
        // closing.
        proxy.setYellowTime(time -> {
            tvYellow.setVisibility(time > 0 ? View.VISIBLE : View.GONE);
            tvYellow.setText("画面违规，" + time + "秒后将自动挂断");
            // 悬浮窗显示时由 AgoraCallProxy 挂断
            if (time == 0 && !proxy.isShowFloatBox() && !isFinishing()) {
                hangUp();
            }
        });
        // If call state is already 1 at init, both views are attached now instead of waiting for a
        // join callback.
        if (proxy.getCallState() == 1) {
            showVideos();
        }
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void joinChannel() {
        proxy.joinVideoCall();
        // The local view is attached right after joining. showVideos adds the remote view only
        // once call state is 1.
        showVideos();
    }

    @Override
    protected void onRemoteJoined() {
        super.onRemoteJoined();
        showVideos();
    }

    @Override
    protected void showFloat() {
        VideoFloatBoxView.getInstance().showBoxFloatView();
        finish();
    }

    @Override
    protected void hideFloat() {
        if (proxy.isShowFloatBox()) {
            VideoFloatBoxView.getInstance().hideBoxFloatView();
        }
    }

    /** 把本地和对方的画面放进页面 */
    private void showVideos() {
        if (isFinishing()) {
            return;
        }
        attach(flLocal, AgoraVideoManager.getInstance().getLocalView());
        if (proxy.getCallState() == 1) {
            attach(flRemote, AgoraVideoManager.getInstance().getRemoteView());
        }
    }

    /**
     * Moves a SurfaceView into container. A null view, or one already in container, is left alone.
     * Otherwise it is detached from its current parent, the container is emptied, and the view
     * fills it.
     */
    static void attach(FrameLayout container, SurfaceView view) {
        if (view == null || view.getParent() == container) {
            return;
        }
        AgoraVideoManager.getInstance().removeViewParent(view);
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
