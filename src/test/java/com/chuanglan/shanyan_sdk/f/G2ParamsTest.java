/*
 * Checks the three maps that g_2.a() returns, using the Robolectric application context. For the
 * first map it checks the keys and values, that i7 equals b_2.a over the other entries, and that
 * i7 is left out when a_2.d0 is 1. For the extra and header maps it checks that they carry the
 * same app values.
 */
package com.chuanglan.shanyan_sdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Build;

import com.chuanglan.shanyan_sdk.a.a_2;
import com.chuanglan.shanyan_sdk.tool.f_2;
import com.chuanglan.shanyan_sdk.utils.b_2;
import com.galnobex.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/** The one-key login SDK's request parameter maps. */
public class G2ParamsTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signedParamsHoldI1ToI9AndTheSignatureOverTheRest() {
        // a_2.d0 is a static flag shared across tests, so it is set to 0 before the first checks.
        a_2.d0 = 0;
        Map<String, Object> params = g_2.a().a("app-42", context);
        // Exactly eight keys are expected, with no i4. Comparing with a TreeSet works because set
        // equality ignores the set's type.
        assertEquals(new TreeSet<>(Arrays.asList("i1", "i2", "i3", "i5", "i6", "i7", "i8", "i9")), params.keySet());
        assertEquals("app-42", params.get("i1"));
        assertEquals("android", params.get("i3"));
        assertEquals("2.3.6.5", params.get("i5"));
        assertEquals(Build.BRAND + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE, params.get("i6"));
        assertEquals("com.galnobex.app", params.get("i8"));
        assertEquals(f_2.a().b(context), params.get("i9"));
        // The map is copied and i7 removed, so the expected i7 can be worked out with b_2.a over
        // the other entries and b_2.a of the app id.
        Map<String, Object> unsigned = new HashMap<>(params);
        unsigned.remove("i7");
        assertEquals(b_2.a(unsigned, b_2.a("app-42")), params.get("i7"));
        // A second call must give a different i2, so that entry changes on every call.
        assertNotEquals(params.get("i2"), g_2.a().a("app-42", context).get("i2"));

        // With the flag at 1 the map must lack i7. The finally block puts the flag back to 0 even
        // if the assertion fails.
        a_2.d0 = 1;
        try {
            assertFalse(g_2.a().a("app-42", context).containsKey("i7"));
        } finally {
            a_2.d0 = 0;
        }
    }

    @Test
    public void extraAndHeaderParamsCarryTheSameAppValues() {
        JSONObject dfp = new JSONObject();
        Map<String, Object> extra = g_2.a().a("v", "com.other.app", dfp, context);
        assertEquals("v", extra.get("a7"));
        assertEquals("com.other.app", extra.get("a5"));
        assertSame(dfp, extra.get("a8"));
        assertEquals("com.galnobex.app", extra.get("ab"));
        assertEquals(f_2.a().b(context), extra.get("ac"));
        // A size of five means these five keys make up the whole map. The JSON object is checked
        // by identity, not by content.
        assertEquals(5, extra.size());

        Map<String, Object> signed = g_2.a().a("app-42", context);
        Map<String, Object> header = g_2.a().b("app-42", context);
        // Seven header entries: six are compared with the signed map's values, plus randoms, whose
        // string form must be 32 characters long.
        assertEquals(7, header.size());
        assertEquals(signed.get("i1"), header.get("appId"));
        assertEquals(signed.get("i3"), header.get("client"));
        assertEquals(signed.get("i5"), header.get("version"));
        assertEquals(signed.get("i6"), header.get("device"));
        assertEquals(signed.get("i8"), header.get("packageName"));
        assertEquals(signed.get("i9"), header.get("packageSign"));
        assertEquals(32, header.get("randoms").toString().length());
    }
}
