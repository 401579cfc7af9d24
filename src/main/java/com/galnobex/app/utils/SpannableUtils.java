/*
 * Builds the check-in streak text with the day count coloured.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpannableUtils {

    /** "已连续签到 N 天" with N highlighted */
    public static CharSequence getSpannable(Context context, int days) {
        String number = String.valueOf(days);
        SpannableString text = new SpannableString("已连续签到" + number + "天");
        // The count starts at index 5, right after the five-character prefix; for 12 days the text
        // is "已连续签到12天" and the span covers 5 to 7.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4081")), 5, 5 + number.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
