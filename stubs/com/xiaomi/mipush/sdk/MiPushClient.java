// Stand-in for Xiaomi MiPush (push service): no push notifications are shown here, so there is none to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void clearNotification(Context context) {
    }
}
