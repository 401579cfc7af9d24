// Stand-in for the face-verification SDK's context holder: the running application.
package face.sdk.core;

import android.app.ActivityThread;
import android.content.Context;

public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }
}
