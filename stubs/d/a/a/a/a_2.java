// Stand-in for the APK channel reader (Walle/VasDolly style), under the name the code uses: reads the
// channel from the manifest meta-data "channel"; null when there is none.
package d.a.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class a_2 {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
