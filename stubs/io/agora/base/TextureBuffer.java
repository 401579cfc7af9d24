// Stand-in for Agora RTC 4.x io.agora.base.TextureBuffer: an OpenGL texture frame buffer (id, size,
// transform); nothing is drawn on the JVM.
package io.agora.base;

import android.graphics.Matrix;

public class TextureBuffer implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private final int textureId;
    private final Matrix transformMatrix;

    public TextureBuffer(int width, int height, int textureId, Matrix transformMatrix) {
        this.width = width;
        this.height = height;
        this.textureId = textureId;
        this.transformMatrix = transformMatrix;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTextureId() {
        return textureId;
    }

    public Matrix getTransformMatrix() {
        return transformMatrix;
    }
}
