// Stand-in for the face-verification SDK's thread helper: one background worker thread.
package face.sdk.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "face-single");
        t.setDaemon(true);
        return t;
    });

    public static void runOnSingleThread(Runnable runnable) {
        SINGLE.execute(runnable);
    }
}
