// Stand-in for the MeiHu beauty SDK (GL/native renderer, licence server): init records the app key; no
// licence is checked here.
package com.meihu.beautylibrary;

import android.content.Context;

public class MHSDK {
    private static String appKey;

    public static void init(Context context, String key, String secret) {
        appKey = key;
    }
}
