// Stand-in for the unidentified device-identifier library (Android_CN_OAID style register(Application)),
// under the name the code uses: nothing to register here.
package d.f.a.a;

import android.app.Application;

public class c_2 {
    public static void register(Application application) {
    }
}
