/*
 * Gives today's date in yyyy-MM-dd form, using a new formatter on each call.
 */
package com.galnobex.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** today as yyyy-MM-dd */
    public static String formatTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
