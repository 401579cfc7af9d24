// Stand-in for Agora RTC 4.x io.agora.rtc2.video.BeautyOptions: the stand-in engine renders no beauty
// effect, so the levels are not kept.
package io.agora.rtc2.video;

public class BeautyOptions {
    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness, float sharpness) {
    }
}
