/*
 * Shows a full-screen local camera preview with beauty processing on its own Agora RtcEngine.
 * launch registers a permission listener and a camera and storage permission list; the activity
 * starts only from that listener's onFinish. init prepares the window and calls initMHSdk.
 * initMHSdk registers a capture observer that swaps each texture frame for the beauty renderer's
 * output, then sets up and starts the preview. The engine, encoder settings and log settings are
 * built lazily on first use inside initMHSdk. onResume creates the beauty data manager again, and
 * onDestroy unregisters the observer before saving and releasing the beauty data and disposing the
 * texture helper.
 */
package com.galnobex.app.ui.face

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.SurfaceView

import androidx.annotation.RequiresApi

import com.meihu.beauty.utils.MhDataManager
import com.meihu.beautylibrary.manager.MHBeautyManager
import com.galnobex.app.R
import com.galnobex.app.base.BaseActivity
import com.galnobex.app.base.config.ApiUrls
import com.galnobex.app.databinding.BeautyActivityBinding
import com.galnobex.app.utils.PermissionInter
import com.galnobex.app.utils.PersissionUtils
import com.galnobex.app.utils.StatusBarUtils

import io.agora.base.TextureBuffer
import io.agora.base.TextureBufferHelper
import io.agora.base.VideoFrame
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.gl.EglBaseProvider
import io.agora.rtc2.video.IVideoFrameObserver
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoDenoiserOptions
import io.agora.rtc2.video.VideoEncoderConfiguration

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import me.weyye.hipermission.PermissionItem

class MHSDKActivity : BaseActivity<BeautyActivityBinding>() {

    private val TAG = MHSDKActivity::class.java.simpleName

    /**
     * Resolved on first access inside initMHSdk, so the layout must already be inflated by the
     * time init runs.
     */
    private val localView: SurfaceView by lazy {
        findViewById<SurfaceView>(R.id.localVideoView)
    }

    private var isFront = true

    private var index = 0
    /**
     * Created on the first frame the renderer changes, shared by all later frames, and disposed
     * and cleared in onDestroy.
     */
    private var textureBufferHelper: TextureBufferHelper? = null

    override fun getLayoutId() = R.layout.beauty_activity


    companion object {
        /**
         * Kept in the companion, so it outlives any one activity instance; launch clears it each
         * time so repeated calls do not stack duplicate entries.
         */
        private var permissions: MutableList<PermissionItem> = ArrayList()

        /**
         * MANAGE_EXTERNAL_STORAGE is an API 30 (R) permission constant, which is why launch
         * carries this requirement.
         */
        @RequiresApi(Build.VERSION_CODES.R)
        fun launch(context: Context) {

            // The listener is installed before the list is submitted, so it is already in place
            // when results arrive; only onFinish acts, and the other callbacks do nothing.
            PersissionUtils.setOnPermissionInter(object : PermissionInter {
                override fun onFinish() {
                    context.startActivity(Intent(context, MHSDKActivity::class.java))
                }

                override fun onGuarantee() {

                }

                override fun onDeny() {

                }

                override fun onClose() {

                }
            })
            permissions.clear()
            permissions.add(PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera))
            permissions.add(
                PermissionItem(
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                    "读写",
                    R.drawable.permission_ic_storage
                )
            )
            // Hands the permission list and the explanation text shown to the user to
            // PersissionUtils.
            PersissionUtils.setPermissionList(
                context,
                permissions,
                "为了保证您正常使用,需要使用相机、读写权限,以便您预览当前界面内容"
            )

        }
    }

    override fun init() {
        super.init()
        // The status-bar and screen settings come before initMHSdk, so the preview starts in a
        // full-screen, always-on window.
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext)
        window.decorView.keepScreenOn = true
        initMHSdk()
    }




    private fun initMHSdk() {
        MhDataManager.getInstance().create(this@MHSDKActivity)
        // Registered before enableVideo and startPreview, so the first captured frames already
        // pass through the renderer. Unlike the global observer, this one has no on/off flag and
        // processes every texture frame whenever the manager exists.
        mRtcEngine.registerVideoFrameObserver(object : IVideoFrameObserver{
            override fun onCaptureVideoFrame(p0: Int, videoFrame: VideoFrame?): Boolean {
                // 数据帧
                var buffer=if (videoFrame != null) videoFrame.buffer else null
                // Non-texture buffers and null frames go through untouched, because render26 takes
                // a texture id.
                if (buffer !is TextureBuffer) {
                    return true
                }
                val width = (buffer as TextureBuffer).width
                val height = (buffer as TextureBuffer).height
                isFront = videoFrame!!.sourceType == VideoFrame.SourceType.kFrontCamera
                val mhBeautyManager: MHBeautyManager? = MhDataManager.getInstance().mhBeautyManager
                if (mhBeautyManager != null) {
                    val processedTextureId =
                        mhBeautyManager.render26(
                            (buffer as TextureBuffer).textureId,
                            width, height,  videoFrame.rotation
                        )
                    // When render26 returns the input texture id there is no new output, so the
                    // original frame is kept.
                    if (processedTextureId == (buffer as TextureBuffer).textureId) {
                        return true
                    }
                    if (textureBufferHelper == null) {
                        textureBufferHelper = TextureBufferHelper.create(
                            "FURender",
                            EglBaseProvider.instance()
                                .rootEglBase.eglBaseContext
                        )
                    }
                    // Wraps the rendered texture as RGB with the source size and transform matrix;
                    // a null helper falls back to the unmodified frame.
                    buffer = textureBufferHelper?.wrapTextureBuffer(
                        width,
                        height,
                        VideoFrame.TextureBuffer.Type.RGB,
                        processedTextureId,
                        (buffer as TextureBuffer).transformMatrix
                    ) ?: return true
                    // Keeping the original rotation and timestamp leaves only the image content
                    // changed for the preview and encoder.
                    videoFrame.replaceBuffer(buffer, videoFrame.rotation, videoFrame.timestampNs)
                }

                return true
            }

            override fun getVideoFormatPreference(): Int {
                return 0
            }

            // These return values set how the SDK hands frames to this observer; they are fixed
            // constants and are not read anywhere else in this class.
            override fun getVideoFrameProcessMode(): Int {
                return 1
            }

            override fun getRotationApplied(): Boolean {
                return false
            }

            override fun getMirrorApplied(): Boolean {
                return false
            }

            override fun getObservedFramePosition(): Int {
                return 1
            }

            override fun onPreEncodeVideoFrame(p0: Int, p1: VideoFrame?): Boolean {
                return true
            }

            override fun onMediaPlayerVideoFrame(p0: VideoFrame?, p1: Int): Boolean {
                return true
            }

            override fun onRenderVideoFrame(
                p0: String?,
                p1: Int,
                p2: VideoFrame?
            ): Boolean {
                return true
            }
        })
        // The first use of mRtcEngine (and of mVideoEncoderConfiguration below) creates it here,
        // so the lazy initializers run on the UI thread during init.
        mRtcEngine.apply {
            addHandler(mRtcHandler)
            setVideoEncoderConfiguration(mVideoEncoderConfiguration)
            enableVideo()
            val surfaceView: SurfaceView = localView
            // Uid 0 binds the canvas to the local user, and RENDER_MODE_HIDDEN fills the
            // SurfaceView by cropping rather than letterboxing.
            val localCanvas =
                VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN, 0)
            // The local preview is mirrored, which is the usual selfie view for a front camera.
            localCanvas.mirrorMode= Constants.VIDEO_MIRROR_MODE_ENABLED
            setupLocalVideo(localCanvas)
            // Only a local preview is started; no channel is joined in this class.
            startPreview()
        }
    }

    // 在Activity销毁的时候一定要记得保存美颜数值，释放美颜
    override fun onDestroy() {
        // Preview stops and the observer is cleared before the beauty manager is released, so no
        // frame calls render26 on a released manager.
        super.onDestroy()
        mRtcEngine.stopPreview()
        mRtcEngine.registerVideoFrameObserver(null)
        // Values are saved before release, so the next create, here or in initLocalFace, can
        // restore the user's settings.
        MhDataManager.getInstance().saveBeautyValue()
        MhDataManager.getInstance().release()
        textureBufferHelper?.dispose()
        textureBufferHelper = null
    }

    override fun onResume() {
        super.onResume()
        // On a fresh launch this runs right after the create in initMHSdk, so create is called
        // twice; after a pause it brings the manager back on resume.
        MhDataManager.getInstance().create(this@MHSDKActivity)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getLocalLogConfig(): RtcEngineConfig.LogConfig {
        val config = RtcEngineConfig.LogConfig()
        config.level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
        val time = SimpleDateFormat("yyyyMMdd").format(Date())
        val filePath = "/sdcard/galnobex/${time}.log"
       config.filePath=filePath
        return config
    }

    /**
     * Built on first access with an empty event handler; error logging is attached afterwards
     * through addHandler in initMHSdk.
     */
    private val mRtcEngine: RtcEngine by lazy {
        val config = RtcEngineConfig()
        config.apply {
            mContext = applicationContext
            mAppId = ApiUrls.AGORA_APP_ID
            mLogConfig = getLocalLogConfig()
            mEventHandler = object : IRtcEngineEventHandler() {}
        }
        return@lazy RtcEngine.create(config).apply {
            // The clear_vision extension is enabled before the denoiser options that rely on it
            // are applied.
            enableExtension("agora_video_filters_clear_vision", "clear_vision", true)
            val videoDenoiserOptions = VideoDenoiserOptions();
            videoDenoiserOptions.denoiserLevel = 0;
            videoDenoiserOptions.denoiserMode = 0;
            setVideoDenoiserOptions(true, videoDenoiserOptions); // 启用视频视频降噪功能
        }
    }

    /**
     * Logs each engine error code together with the SDK's text description, under the activity's
     * class name.
     */
    private val mRtcHandler = object : IRtcEngineEventHandler() {
        override fun onError(err: Int) {
            super.onError(err)
            val message = "Rtc error code=${err}, msg=${RtcEngine.getErrorDescription(err)}"
            Log.e(TAG, message)
        }
    }

    /**
     * 1280x720 at 24 fps with orientation fixed to portrait; created on first use in initMHSdk.
     */
    private val mVideoEncoderConfiguration:VideoEncoderConfiguration by lazy {
        val config = VideoEncoderConfiguration(
            VideoEncoderConfiguration.VD_1280x720,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT)
         config
    }
}
