// Stand-in for Agora RTC 4.x io.agora.rtc2.gl.EglBaseProvider: gives the engine's root EglBase.
package io.agora.rtc2.gl;

import io.agora.base.internal.video.EglBase;

public class EglBaseProvider {
    private static final EglBaseProvider INSTANCE = new EglBaseProvider();
    private final EglBase rootEglBase = new EglBase();

    public static EglBaseProvider instance() {
        return INSTANCE;
    }

    public EglBase getRootEglBase() {
        return rootEglBase;
    }
}
