/*
 * Holds one shared manager that prepares video on the RTC engine it gets from AgoraCallProxy and
 * creates the SurfaceViews that show local and remote video. Each setup path calls
 * setupVideoConfig first. That call turns video back on, sets local capture from the private-mode
 * flag kept in AgoraCallProxy, and applies a fixed 1280x720 portrait encoder profile. There are
 * three ways to set up local video (initLocalVideo, setAgoraLocal, setFaceLocal) and two for
 * remote video. Each one replaces the stored view with a new one, which callers then read through
 * the getters. When the proxy has no engine yet, the engine calls are skipped.
 */
package com.galnobex.app.call;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.meihu.beauty.views.MeiHuBeautyControl;
import com.galnobex.app.MyApplication;
import com.galnobex.app.face.FaceKt;

import debug.log.base.AppLog;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * 声网视频管理类
 */
public class AgoraVideoManager {

    /**
     * Declared volatile so the double-checked locking in getInstance gives every thread a fully
     * built instance.
     */
    private static volatile AgoraVideoManager instance;

    private SurfaceView localView;//本地view
    private SurfaceView remoteView;//远端view

    /**
     * Set by setRemoteVideo and read again by initRemoteVideo. It stays 0 until setRemoteVideo has
     * run once.
     */
    private int remoteUid;//远端用户uid

    /**
     * 美颜
     */
    private MeiHuBeautyControl beautyControl;
    /**
     * Only a flag. setBeautyOptions writes it along with the engine call, but setOpenBeauty
     * changes the flag alone and leaves the engine as it is.
     */
    private boolean openBeauty;//是否开启美颜

    /**
     * Starts as true. It changes only through setStop.
     */
    private boolean stopped = true;//是否已停止

    private static String logTag = " AgoraVideoHelper -->> ";


    /**
     * 视频参数
     */
    private static final int videoWidth = 1280;
    /**
     * Passed as the encoder dimensions in setupVideoConfig, together with a fixed portrait
     * orientation.
     */
    private static final int videoHeight = 720;
    private static final int videoFrameRate = 24;

    public SurfaceView getLocalView() {
        return localView;
    }

    public MeiHuBeautyControl getMeiHuBeautyControl() {
        return beautyControl;
    }

    public SurfaceView getRemoteView() {
        return remoteView;
    }

    /**
     * The first null check avoids taking the lock after the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static AgoraVideoManager getInstance() {
        if (instance == null) {
            synchronized (AgoraVideoManager.class) {
                if (instance == null) {
                    instance = new AgoraVideoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化本地视频设置
     */
    public void initLocalVideo() {
        AppLog.d("  initLocalVideo -->> ");
        // Applies the encoder settings first. This also turns video back on, and local capture
        // unless private mode is set.
        setupVideoConfig();

        localView = new SurfaceView(MyApplication.getInstance());
        // A uid of 0 binds this canvas to the local user. Hidden render mode scales the video to
        // fill the view and crops whatever does not fit.
        VideoCanvas videoCanvas = new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        videoCanvas.mirrorMode = 1;//设置镜像
        RtcEngine engine = AgoraCallProxy.getInstance().getRtcEngine();
        if (engine != null) {
            engine.setupLocalVideo(videoCanvas);
        }

    }

    /**
     * Removes the view from its current parent so it can be added to another container, since
     * Android throws if a view that already has a parent is added again. The parent is assumed to
     * be a ViewGroup.
     */
    public void removeViewParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                AppLog.d(" has parent ");
                ViewGroup p = (ViewGroup) parent;
                p.removeView(view);//删除view
            }
        }

    }

    /**
     * 初始化本地SurfaceView
     */
    public void setAgoraLocal() {
        RtcEngine mRtcEngine = AgoraCallProxy.getInstance().getRtcEngine();

        if (mRtcEngine == null) {
            AppLog.d(" mRtcEngine = null ");
            return;
        }

        // Order matters here. Capture is enabled and preview started first, then setupVideoConfig
        // applies enableLocalVideo again from the private flag. With private mode on, the true
        // passed just below therefore ends up false.
        mRtcEngine.enableVideo();//视频模块可用

        mRtcEngine.registerVideoFrameObserver(null);
        mRtcEngine.enableLocalVideo(true);
        mRtcEngine.startPreview();
        setupVideoConfig();
        setBeautyOptions(mRtcEngine, true);
        localView = new SurfaceView(MyApplication.getInstance());
        // Puts the local surface above other media surfaces. The remote view sets false, so the
        // local window can be layered on top of the remote one.
        localView.setZOrderMediaOverlay(true);


        VideoCanvas videoCanvas = new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        videoCanvas.mirrorMode = 1;
        int status = mRtcEngine.setupLocalVideo(videoCanvas);
        AppLog.d(logTag, "  setupLocalVideo  sdk采集方式 设置本地视图 -->>  status = " + status);
    }

    /**
     * 是否开启视频模块
     */
    public void setPrivate(boolean isOpen) {
        RtcEngine mRtcEngine = AgoraCallProxy.getInstance().getRtcEngine();

        if (mRtcEngine == null) {
            AppLog.d(logTag, " mRtcEngine = null ");
            return;
        }
        // The argument is inverted: setPrivate(true) calls enableLocalVideo(false). Only when the
        // engine returns 0 does the proxy record the new private state, and later setupVideoConfig
        // calls read that state.
        int status = mRtcEngine.enableLocalVideo(!isOpen);
        if (status == 0) {//开启私密
            AgoraCallProxy.getInstance().setOpenPrivate(isOpen);
        }

        // The logged value is the inverted flag, which means whether local video is on.
        AppLog.d(logTag, "  是否开启视频模块  isOpen =  " + !isOpen + ",状态 status = " + status);
    }

    public void setOpenBeauty(boolean openBeauty) {
        this.openBeauty = openBeauty;
    }

    public boolean isOpenBeauty() {
        return openBeauty;
    }

    /**
     * 设置美颜
     */
    public void setBeautyOptions(RtcEngine mRtcEngine, boolean open) {
        if (mRtcEngine == null) {
            return;
        }
        // The flag is written before the SDK call, whatever that call returns. With a null engine
        // the method returns early and the flag stays as it was.
        openBeauty = open;
        // Uses fixed options: an int argument of 1 and four float levels of 0.5.
        mRtcEngine.setBeautyEffectOptions(open, new BeautyOptions(1, (float) 0.5, (float) 0.5, (float) 0.5, (float) 0.5));
    }

    /**
     * 初始化本地FaceView
     */
    public void setFaceLocal() {
        setupVideoConfig();
        RtcEngine engine = AgoraCallProxy.getInstance().getRtcEngine();
        setBeautyOptions(engine, true);
        // With private mode on, beauty is still applied but no face setup runs and no new view is
        // made, so localView keeps its previous value.
        if (engine != null && !AgoraCallProxy.getInstance().isOpenPrivate()) {
            FaceKt.initLocalFace(MyApplication.getInstance());
            localView = new SurfaceView(MyApplication.getInstance());
            VideoCanvas videoCanvas = new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
            localView.setZOrderMediaOverlay(true);
            videoCanvas.mirrorMode = 1;//设置镜像
            AgoraCallProxy.getInstance().getRtcEngine().setupLocalVideo(videoCanvas);
        }
    }

    /**
     * 初始化远端视频设置
     */
    public void setRemoteVideo(int uid) {
        AppLog.d("  setRemoteVideo -->> uid =" + uid);
        // The uid is saved before the engine check, so initRemoteVideo can reuse it even if this
        // call returns early.
        remoteUid = uid;
        RtcEngine mRtcEngine = AgoraCallProxy.getInstance().getRtcEngine();

        if (mRtcEngine == null) {
            AppLog.d("  mRtcEngine -->> " + null);
            return;
        }
        setupVideoConfig();


        // Uses the SDK's factory to build the render surface, where the local paths create a plain
        // SurfaceView.
        remoteView = RtcEngine.CreateRendererView(MyApplication.getInstance());
        remoteView.setZOrderMediaOverlay(false);
        VideoCanvas videoCanvas = new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        videoCanvas.mirrorMode = 1;//设置镜像

        int status = mRtcEngine.setupRemoteVideo(videoCanvas);

        AppLog.d("  setRemoteVideo  设置对方视图 -->>  status = " + status + "  uid = "+uid);

    }
    /**
     * 初始化远端视频设置
     */
    public void initRemoteVideo() {
        // Builds the remote view for the uid stored by the last setRemoteVideo call, or for 0 if
        // there has been none.
        AppLog.d("  initRemoteVideo -->> uid =" + remoteUid);
        RtcEngine mRtcEngine = AgoraCallProxy.getInstance().getRtcEngine();

        if (mRtcEngine == null) {
            AppLog.d("  mRtcEngine -->> " + null);
            return;
        }
        setupVideoConfig();


        remoteView = RtcEngine.CreateRendererView(MyApplication.getInstance());
        remoteView.setZOrderMediaOverlay(false);
        VideoCanvas videoCanvas = new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid);
        videoCanvas.mirrorMode = 1;//设置镜像

        int status = mRtcEngine.setupRemoteVideo(videoCanvas);

        AppLog.d("  setRemoteVideo  设置对方视图 -->>  status = " + status + "  uid = "+remoteUid);

    }

    public boolean isStop() {
        // Every read of the flag is logged.
        AppLog.d(logTag, " isStop = " + stopped);
        return stopped;
    }

    public void setStop(boolean b) {
        stopped = b;
    }

    public void setLocalView(SurfaceView surfaceView) {
        localView = surfaceView;
    }

    public void setRemoteView(SurfaceView surfaceView) {
        remoteView = surfaceView;
    }

    public void setMeiHuBeautyControl(MeiHuBeautyControl bc) {
        beautyControl = bc;
    }

    public void switchCamera() {
        RtcEngine engine = AgoraCallProxy.getInstance().getRtcEngine();
        if (engine == null) {
            return;
        }
        engine.switchCamera();
    }

    /**
     * 视频参数
     */
    private void setupVideoConfig() {

        RtcEngine mRtcEngine = AgoraCallProxy.getInstance().getRtcEngine();
        if (mRtcEngine == null) {
            return;
        }
        AppLog.d("  setupVideoConfig -->> ");

        // Every caller re-enables video here. Local capture stays off while private mode is set
        // by setPrivate.
        mRtcEngine.enableVideo();
        // Example: after setPrivate(true) has succeeded, isOpenPrivate is true, so this passes
        // false and local capture stays off.
        mRtcEngine.enableLocalVideo(!AgoraCallProxy.getInstance().isOpenPrivate());
        // The stream is encoded at a fixed portrait orientation with mirroring off, while the
        // local canvases mirror only what is drawn on screen.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(new VideoEncoderConfiguration.VideoDimensions(videoWidth, videoHeight),
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT,
                VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_DISABLED));
    }
}
