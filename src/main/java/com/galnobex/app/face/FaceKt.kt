/*
 * Turns a persisted beauty flag on or off, and installs an Agora capture-frame observer that runs
 * camera texture frames through the MHBeautyManager renderer and puts the rendered texture back
 * into the frame. openFace and cancelFace write the boolean "isFace" to the default MMKV store.
 * The observer reads that flag on every captured frame and treats a missing value as true, so a
 * toggle applies from the next frame without registering again. initLocalFace needs the engine
 * from AgoraCallProxy to exist already. It creates the beauty data manager before registering the
 * observer, and the observer keeps its lazily built texture helper in a local variable it
 * captures.
 */
@file:JvmName("FaceKt")

package com.galnobex.app.face

import android.content.Context

import com.meihu.beauty.utils.MhDataManager
import com.meihu.beautylibrary.manager.MHBeautyManager
import com.galnobex.app.call.AgoraCallProxy
import com.galnobex.app.call.AgoraVideoManager
import com.tencent.mmkv.MMKV

import io.agora.base.TextureBuffer
import io.agora.base.TextureBufferHelper
import io.agora.base.VideoFrame
import io.agora.rtc2.gl.EglBaseProvider
import io.agora.rtc2.video.IVideoFrameObserver

// 开启美颜
fun openFace(){
   MMKV.defaultMMKV().encode("isFace",true)
}
// 关闭美颜
fun cancelFace(){
    MMKV.defaultMMKV().encode("isFace",false)
}

fun initLocalFace(context: Context){
    var textureBufferHelper: TextureBufferHelper? =null
    var isFront = true
    MhDataManager.getInstance().create(context)
    AgoraVideoManager.getInstance().setBeautyOptions(AgoraCallProxy.getInstance().rtcEngine, true)
    MhDataManager.getInstance().meiYanValue = MhDataManager.getInstance().meiYanValue
    AgoraCallProxy.getInstance().rtcEngine.registerVideoFrameObserver(object : IVideoFrameObserver {
        override fun onCaptureVideoFrame(
            p0: Int,
            videoFrame: VideoFrame?
        ): Boolean {
            // The flag is read per frame, so toggling needs no re-registration; when it is off,
            // the frame passes through untouched.
            if (MMKV.defaultMMKV().decodeBool("isFace",true)){
                // 数据帧
                var buffer=if (videoFrame != null) videoFrame.buffer else null
                // Only GPU texture buffers can be fed to render26; any other buffer type, or a
                // null frame, is passed on unchanged.
                if (buffer !is TextureBuffer) {
                    return true
                }
                val width = (buffer as TextureBuffer).width
                val height = (buffer as TextureBuffer).height
                isFront = videoFrame!!.sourceType == VideoFrame.SourceType.kFrontCamera
                val mhBeautyManager: MHBeautyManager? = MhDataManager.getInstance().mhBeautyManager
                // If the beauty manager has not been created yet, the camera frame is sent on as
                // captured.
                if (mhBeautyManager != null) {
                    val processedTextureId =
                        mhBeautyManager.render26(
                            (buffer as TextureBuffer).textureId,
                            width, height,  videoFrame.rotation
                        )
                    // An unchanged texture id means the renderer produced no new texture, so the
                    // original buffer is kept and no wrapping is done.
                    if (processedTextureId == (buffer as TextureBuffer).textureId) {
                        return true
                    }
                    // Built once, on the first frame that needs it, against the SDK's root EGL
                    // context, then reused for every later frame.
                    if (textureBufferHelper == null) {
                        textureBufferHelper = TextureBufferHelper.create(
                            "FURender",
                            EglBaseProvider.instance()
                                .rootEglBase.eglBaseContext
                        )
                    }
                    // The processed texture is wrapped with the source width, height and transform
                    // matrix so it lines up with the original frame; if the helper is null, the
                    // original frame is kept.
                    buffer = textureBufferHelper?.wrapTextureBuffer(
                        width,
                        height,
                        VideoFrame.TextureBuffer.Type.RGB,
                        processedTextureId,
                        (buffer as TextureBuffer).transformMatrix
                    ) ?: return true
                    // Rotation and timestamp come from the original frame, so only the pixel
                    // content changes downstream.
                    videoFrame.replaceBuffer(buffer, videoFrame.rotation, videoFrame.timestampNs)
                }
            }
            return true
        }

        // These return values set how the SDK delivers frames to this observer; only the capture
        // callback above changes anything.
        override fun getVideoFormatPreference(): Int {
           return  0
        }

        override fun getVideoFrameProcessMode(): Int {
            return 1
        }

        // The SDK does not rotate or mirror the frame for this observer, which is why the frame's
        // own rotation is handed to render26.
        override fun getRotationApplied(): Boolean {
            return false
        }

        override fun getMirrorApplied(): Boolean {
           return  false
        }

        override fun getObservedFramePosition(): Int {
            return 1
        }

        // Frames at the other positions are returned as valid without changes.
        override fun onPreEncodeVideoFrame(
            p0: Int,
            p1: VideoFrame?
        ): Boolean {
           return  true
        }

        override fun onMediaPlayerVideoFrame(p0: VideoFrame?, p1: Int): Boolean {
           return  true
        }

        override fun onRenderVideoFrame(p0: String?, p1: Int, p2: VideoFrame?): Boolean {
            return  true
        }
    })
}
