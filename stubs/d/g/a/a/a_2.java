// Stand-in for the HeyTap/OPPO push manager (push service), under the name the code uses: init and register
// are accepted; no push channel exists here.
package d.g.a.a;

import android.content.Context;

public class a_2 {
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, Object callback) {
    }
}
