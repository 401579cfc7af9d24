// Stand-in for Agora RTC 4.x io.agora.base.internal.video.EglBase: an EGL context holder (no EGL on the JVM).
package io.agora.base.internal.video;

public class EglBase {
    private final Context eglBaseContext = new Context();

    public Context getEglBaseContext() {
        return eglBaseContext;
    }

    public static class Context {
    }
}
