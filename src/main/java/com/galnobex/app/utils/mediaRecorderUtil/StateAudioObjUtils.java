/*
 * Keeps one MediaRecorderUtilsAmr in a static field, creating it on the first call and returning
 * that same instance on every later call.
 */
package com.galnobex.app.utils.mediaRecorderUtil;

import android.content.Context;

public class StateAudioObjUtils {
    private static MediaRecorderUtilsAmr recorderUtilsAmr;

    public static MediaRecorderUtilsAmr getRecorderUtilsAmr(Context context) {
        if (recorderUtilsAmr == null) {
            recorderUtilsAmr = new MediaRecorderUtilsAmr();
        }
        return recorderUtilsAmr;
    }
}
