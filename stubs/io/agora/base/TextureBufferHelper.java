// Stand-in for Agora RTC 4.x io.agora.base.TextureBufferHelper: wraps a texture id as a frame buffer
// (no GL thread on the JVM).
package io.agora.base;

import android.graphics.Matrix;

import io.agora.base.internal.video.EglBase;

public class TextureBufferHelper {
    private TextureBufferHelper() {
    }

    public static TextureBufferHelper create(String threadName, EglBase.Context sharedContext) {
        return new TextureBufferHelper();
    }

    public VideoFrame.TextureBuffer wrapTextureBuffer(int width, int height, VideoFrame.TextureBuffer.Type type,
                                                      int textureId, Matrix transformMatrix) {
        return new TextureBuffer(width, height, textureId, transformMatrix);
    }

    /** Nothing to stop: the stand-in runs no GL thread. */
    public void dispose() {
    }
}
