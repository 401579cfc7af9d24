// Stand-in for the app's obfuscated static logger d.l.b.a_2 (a KLog-style varargs logger; the library is not
// identified): the first argument is the tag, the rest are joined into the message, written to android.util.Log.
package d.l.b;

import android.util.Log;

public class a_2 {
    private static final String DEFAULT_TAG = "KLog";

    public static void d(String tag, Object... objects) {
        Log.d(tagOf(tag, objects), message(tag, objects));
    }

    public static void i(String tag, Object... objects) {
        Log.i(tagOf(tag, objects), message(tag, objects));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tagOf(tag, objects), message(tag, objects));
    }

    /** A single argument is the message, logged under the default tag. */
    private static String tagOf(String tag, Object[] objects) {
        return objects.length == 0 || tag == null ? DEFAULT_TAG : tag;
    }

    private static String message(String tag, Object[] objects) {
        if (objects.length == 0) {
            return String.valueOf(tag);
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        return sb.toString();
    }
}
