/*
 * Opens a camera preview whose captured frames go through the MhDataManager beauty renderer before
 * the RTC engine uses them. setVideoPerview checks that no call is active, prepares MhDataManager
 * and the engine, registers a frame observer, then enables video and binds the preview to the
 * flBig SurfaceView. init runs that setup and then calls MHSDKActivity.Companion.launch. In
 * onCaptureVideoFrame, texture frames are measured with GL queries, rendered, and their buffer is
 * swapped for the rendered texture, while frames with other buffer types pass through unchanged.
 * MhDataManager is created during setup and on every onResume, and released in onDestroy.
 */
package com.galnobex.app.ui.face;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.opengl.GLES31;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.meihu.beauty.utils.MhDataManager;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.utils.PermissionUtils;
import com.galnobex.app.utils.StatusBarUtils;
import com.galnobex.app.utils.ToastUtil;

import io.agora.base.TextureBuffer;
import io.agora.base.TextureBufferHelper;
import io.agora.base.VideoFrame;
import io.agora.rtc2.gl.EglBaseProvider;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public class MHuiFaceSettingActivity extends BaseActivity {


    @BindView(R.id.localVideoView)
    SurfaceView flBig;

    /**
     * Overwritten from the source type of every captured texture frame; nothing else in this class
     * reads it.
     */
    private boolean isFront = true;
    /**
     * Created the first time render26 returns a new texture id, then reused to wrap every later
     * rendered texture.
     */
    private TextureBufferHelper textureBufferHelper;

    private void setVideoPerview() {
        if (AgoraCallProxy.getInstance().getCallState() != -1) {//不在空闲状态
            ToastUtil.showToast("在通话中不能设置哦");
            finish();
            return;
        }
        // MhDataManager is created before the observer is registered, because onCaptureVideoFrame
        // calls getMHBeautyManager on it for each frame.
        MhDataManager.getInstance().create(getApplicationContext());
        AgoraCallProxy.getInstance().createEngine();

        // 注册视频帧回调
        AgoraCallProxy.getInstance().getRtcEngine().registerVideoFrameObserver(new IVideoFrameObserver() {


            // 本地采集的视频回调
            @Override
            public boolean onCaptureVideoFrame(int i, VideoFrame videoFrame) {
                final VideoFrame.Buffer buffer = videoFrame.getBuffer();
                // Only texture buffers can be handed to the renderer; returning true without
                // changes leaves any other frame as it was captured.
                if (!(buffer instanceof TextureBuffer)) {
                    return true;
                }
                // SDK计算出来的视频旋转角度
                int cameraOrientation = videoFrame.getRotation();
                final int videoWidth, videoHeight;
                // One-element arrays are used because glGetTexLevelParameteriv writes its result
                // into an int array at the given offset.
                int[] width = new int[1];
                int[] height = new int[1];
                int[] textures = new int[1];
                textures[0] = ((TextureBuffer) buffer).getTextureId();
                // 绑定纹理id
                GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, textures[0]);
                // Width and height are read from mip level 0 of the bound texture, so render26
                // gets the real size of this frame's texture.
                GLES31.glGetTexLevelParameteriv(GLES31.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_WIDTH, width, 0);
                GLES31.glGetTexLevelParameteriv(GLES31.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_HEIGHT, height, 0);
                // Binding texture 0 again leaves no texture bound to GL_TEXTURE_2D after the two
                // queries.
                GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, 0);
                // 纹理宽高
                videoWidth = width[0];
                videoHeight = height[0];
                isFront = videoFrame.getSourceType() == VideoFrame.SourceType.kFrontCamera;
                int newTextureId = MhDataManager.getInstance().getMHBeautyManager().render26(textures[0], videoWidth, videoHeight, cameraOrientation);

                // When render26 hands back the input texture id, there is nothing to swap, so the
                // frame keeps its original buffer.
                if (newTextureId == textures[0]) {
                    return true;
                }

                if (textureBufferHelper == null) {
                    textureBufferHelper = TextureBufferHelper.create("FURender", EglBaseProvider.instance().getRootEglBase().getEglBaseContext());
                }

                // The rendered texture is wrapped at the same size, with an identity Matrix and
                // the frame's own rotation and timestamp, so only the pixels change; for example,
                // a 720x1280 texture stays 720x1280 with the same rotation.
                videoFrame.replaceBuffer(textureBufferHelper.wrapTextureBuffer(videoWidth, videoHeight,
                                VideoFrame.TextureBuffer.Type.RGB, newTextureId, new Matrix()),
                        videoFrame.getRotation(), videoFrame.getTimestampNs());
                return true;
            }



            @Override
            public boolean onPreEncodeVideoFrame(int i, VideoFrame videoFrame) {
                return true;
            }

            @Override
            public boolean onMediaPlayerVideoFrame(VideoFrame videoFrame, int i) {
                return true;
            }

            @Override
            public boolean onRenderVideoFrame(String s, int i, VideoFrame videoFrame) {
                return true;
            }

            @Override
            public int getVideoFrameProcessMode() {

                return 1;
            }

            @Override
            public int getVideoFormatPreference() {
                //不同的格式，需要在onCaptureVideoFrame获取对应的buffer
                return 0;
            }

            @Override
            public boolean getRotationApplied() {
                return false;
            }

            @Override
            public boolean getMirrorApplied() {
                return true;
            }

            @Override
            public int getObservedFramePosition() {
                return 1;
            }
        });

        // 打开本地视频
        AgoraCallProxy.getInstance().getRtcEngine().enableVideo();
        // Local video is enabled before the encoder configuration is applied and before the
        // preview starts.
        AgoraCallProxy.getInstance().getRtcEngine().enableLocalVideo(true);
        // A default VideoEncoderConfiguration is passed, so the encoder runs with the SDK's
        // default settings.
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
        AgoraCallProxy.getInstance().getRtcEngine().setVideoEncoderConfiguration(configuration);
        AgoraCallProxy.getInstance().getRtcEngine().startPreview();
        // The canvas binds the local preview to the layout's SurfaceView; the numeric render and
        // mirror modes are passed straight to the SDK.
        VideoCanvas local = new VideoCanvas(flBig
                , 2, 0);
        local.mirrorMode = 2;
        AgoraCallProxy.getInstance().getRtcEngine().setupLocalVideo(local);
    }


    public static void toActivity(final Context context) {
        // Same busy check as in setVideoPerview, so neither the permission prompt nor the screen
        // start happens during a call.
        if (AgoraCallProxy.getInstance().getCallState() != -1) {//不在空闲状态
            ToastUtil.showToast("在通话中不能设置哦");
            return;
        }
        // Unlike FaceSettingActivity.toActivity, this always opens this screen and does not branch
        // on isUseMHui; aBoolean is never read.
        PermissionUtils.checkVideoPermission((FragmentActivity) context, aBoolean -> {
            final Intent intent = new Intent(context, MHuiFaceSettingActivity.class);
            context.startActivity(intent);
        });

    }

    @Override
    protected void init() {
        super.init();
        // The engine, the frame observer and the preview are set up before
        // MHSDKActivity.Companion.launch is called.
        setVideoPerview();
        MHSDKActivity.Companion.launch(this);
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mhui_face_setting;
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // MhDataManager is released before super.onDestroy, matching the create calls in
        // setVideoPerview and onResume.
        MhDataManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // create runs on every resume as well as in setVideoPerview, so on first start it is
        // called twice: once during init and once here.
        MhDataManager.getInstance().create(this);


    }

}
