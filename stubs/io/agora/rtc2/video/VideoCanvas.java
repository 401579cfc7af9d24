// Stand-in for Agora RTC 4.x io.agora.rtc2.video.VideoCanvas: the view a user's video would be bound to
// (the stand-in engine renders nothing, so it keeps only the mirror mode the app sets).
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public int mirrorMode;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
