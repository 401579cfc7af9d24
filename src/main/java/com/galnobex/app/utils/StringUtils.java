package com.galnobex.app.utils;

import android.text.TextUtils;

public class StringUtils {

    /** value, or defaultText when value is empty */
    public static String show(String value, String defaultText) {
        return TextUtils.isEmpty(value) ? defaultText : value;
    }

    /** "1" / "true" count as true */
    public static boolean isTrue(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static boolean isTrue(int value) {
        return value == 1;
    }
}
