/*
 * Converts density-independent pixels to pixels by passing the caller's context and value to
 * ScreenUtils.dip2px.
 */
package com.galnobex.app.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dip2px(context, dp);
    }
}
