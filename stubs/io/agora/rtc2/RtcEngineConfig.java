// Stand-in for Agora RTC 4.x io.agora.rtc2.RtcEngineConfig (argument of RtcEngine.create).
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig;

    public static class LogConfig {
        public int level;
        public String filePath;
    }
}
