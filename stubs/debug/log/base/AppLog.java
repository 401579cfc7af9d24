// Stand-in for the app's small static logging facade debug.log.base.AppLog (no published library; the same facade
// was also imported from five other packages, whose callers now use this one): writes to android.util.Log.
package debug.log.base;

import android.util.Log;

public class AppLog {
    private static final String DEFAULT_TAG = "AppLog";

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }
}
