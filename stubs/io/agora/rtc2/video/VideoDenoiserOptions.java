// Stand-in for Agora RTC 4.x io.agora.rtc2.video.VideoDenoiserOptions (the stand-in engine filters nothing).
package io.agora.rtc2.video;

public class VideoDenoiserOptions {
    public int denoiserMode;
    public int denoiserLevel;
}
