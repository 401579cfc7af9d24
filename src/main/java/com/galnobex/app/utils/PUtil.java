/*
 * Converts dp to pixels like DensityUtils, but uses the application instance as the context, so
 * callers need none.
 */
package com.galnobex.app.utils;

import com.galnobex.app.MyApplication;

public class PUtil {

    public static int dip2px(float dp) {
        return ScreenUtils.dip2px(MyApplication.getInstance(), dp);
    }
}
