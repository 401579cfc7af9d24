// Stand-in for Agora RTC 4.x io.agora.rtc2.video.ContentInspectConfig: moderation settings; the modules
// array comes filled so callers set modules[i] in place (results come from RtcStandIn.fireContentInspectResult).
package io.agora.rtc2.video;

public class ContentInspectConfig {
    private static final int MAX_MODULES = 32;

    public String extraInfo;
    public int moduleCount;
    public ContentInspectModule[] modules = new ContentInspectModule[MAX_MODULES];

    public ContentInspectConfig() {
        for (int i = 0; i < MAX_MODULES; i++) {
            modules[i] = new ContentInspectModule();
        }
    }

    public static class ContentInspectModule {
        public int type;
        public int interval;
    }
}
