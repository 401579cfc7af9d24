// Stand-in for OpenInstall (remote install-attribution service), under the name the code uses: no
// attribution server here, so getInstall answers with empty install data (no channel, no bound data).
package d.e.a;

import android.content.Context;

public class c_2 {
    public static void init(Context context) {
    }

    public static void getInstall(d.e.a.e.a_2 adapter) {
        adapter.onInstall(new d.e.a.f.a_2("", ""));
    }
}
