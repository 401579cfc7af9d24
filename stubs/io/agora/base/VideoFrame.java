// Stand-in for Agora RTC 4.x io.agora.base.VideoFrame: a video frame as a frame observer sees it
// (the stand-in engine makes none; RtcStandIn.pushCaptureVideoFrame hands one in).
package io.agora.base;

public class VideoFrame {
    private Buffer buffer;
    private final SourceType sourceType;
    private int rotation;
    private long timestampNs;

    public VideoFrame(Buffer buffer, SourceType sourceType, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.sourceType = sourceType;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public void replaceBuffer(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public interface Buffer {
    }

    public interface TextureBuffer extends Buffer {
        enum Type {
            RGB
        }
    }

    public enum SourceType {
        kFrontCamera, kBackCamera
    }
}
