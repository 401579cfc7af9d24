// Stand-in for Agora RTC 4.x io.agora.rtc2.video.VideoEncoderConfiguration: the encoder settings the app
// passes; the stand-in engine encodes nothing, so none of the values is kept.
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {
    public static final VideoDimensions VD_1280x720 = new VideoDimensions(1280, 720);

    public VideoEncoderConfiguration() {
    }

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
    }

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode, MIRROR_MODE_TYPE mirrorMode) {
    }

    public static class VideoDimensions {
        public VideoDimensions(int width, int height) {
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_24
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public enum MIRROR_MODE_TYPE {
        MIRROR_MODE_DISABLED
    }
}
