// Stand-in for the face-verification SDK's event recorder (a remote log service): events go to logcat.
package com.dtf.face.log;

import android.util.Log;

public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordEvent(RecordLevel level, String... keyValues) {
        String text = String.join(" ", keyValues);
        if (level == RecordLevel.LOG_ERROR) Log.e("RecordService", text);
        else Log.i("RecordService", text);
    }

    public void recordException(Throwable t) {
        Log.e("RecordService", "exception", t);
    }
}
