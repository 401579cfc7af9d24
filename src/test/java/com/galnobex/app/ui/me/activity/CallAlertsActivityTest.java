/*
 * Checks that the call-alert switches on CallAlertsActivity take their first state from the
 * default MMKV store and write changes back to it. The test seeds both keys as true, unchecks the
 * sound switch on one instance, and reads both switches on a second instance built from scratch.
 */
package com.galnobex.app.ui.me.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CallAlertsActivityTest extends AppTestBase {

    /**
     * Looks up a switch by view id; the generic return type of findViewById lets the result be
     * returned as a Switch without a cast.
     */
    private static Switch sw(CallAlertsActivity a, int id) {
        return a.findViewById(id);
    }

    /** The switches keep their state in MMKV (the incoming-call screen reads them: ReceiveCallTest). */
    @Test
    public void switchesPersist() {
        // Both keys are seeded before the activity is built, so the first instance has a known
        // checked state to start from.
        MMKV.defaultMMKV().encode("soundChk", true);
        MMKV.defaultMMKV().encode("shakeChk", true);
        CallAlertsActivity a = Robolectric.buildActivity(CallAlertsActivity.class).setup().get();
        assertTrue(sw(a, R.id.sound_chk).isChecked());
        sw(a, R.id.sound_chk).setChecked(false);

        // A new instance can show sound unchecked only if the first instance's setChecked(false)
        // reached MMKV; shake stays checked because it was never touched.
        CallAlertsActivity again = Robolectric.buildActivity(CallAlertsActivity.class).setup().get();
        assertFalse(sw(again, R.id.sound_chk).isChecked());
        assertTrue(sw(again, R.id.shake_chk).isChecked());
    }
}
