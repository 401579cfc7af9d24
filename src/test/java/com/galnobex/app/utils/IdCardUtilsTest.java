/*
 * Checks IdCardUtils with fixed numbers. Both 18-character and 15-digit numbers pass the format
 * check, while 16 digits, a final Y, or an empty string fail. Age is counted from the birth date
 * in the number against the current year, and an unparsable number gives -1.
 */
package com.galnobex.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class IdCardUtilsTest {

    @Test
    public void idCardNumberFormat() {
        assertTrue(IdCardUtils.isIdCardNum("11010519491231002X"));
        assertTrue(IdCardUtils.isIdCardNum("110105194912310"));
        // Sixteen digits matches neither accepted length.
        assertFalse(IdCardUtils.isIdCardNum("1101051949123100"));
        assertFalse(IdCardUtils.isIdCardNum("11010519491231002Y"));
        assertFalse(IdCardUtils.isIdCardNum(""));
    }

    @Test
    public void ageFromIdCard() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year - 1950, IdCardUtils.getAgeFromIdCard("110105195001010012"));
        // The birth date in this number is 1950-12-31, late in the year, so the expected age is
        // one less than the current year minus 1950.
        assertEquals(year - 1951, IdCardUtils.getAgeFromIdCard("110105195012310012"));
        assertEquals(-1, IdCardUtils.getAgeFromIdCard("abc"));
    }
}
