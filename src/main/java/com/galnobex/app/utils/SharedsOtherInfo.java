/*
 * Stores the measured keyboard height, in pixels, in the "other_info" preferences file.
 * initContext must be called before either method, or both fail on a null context.
 */
package com.galnobex.app.utils;

import android.content.Context;

/**
 * 其它本地信息（键盘高度）
 */
public class SharedsOtherInfo {
    private static final SharedsOtherInfo INSTANCE = new SharedsOtherInfo();
    private Context mContext;

    public static SharedsOtherInfo getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        mContext = context;
    }

    public int getKeyboardHeight() {
        // With no saved value, this returns 260 dp in pixels, for example 780 on a screen with
        // density 3.
        return mContext.getSharedPreferences("other_info", Context.MODE_PRIVATE)
                .getInt("keyboard_height", ScreenUtils.dip2px(mContext, 260));
    }

    public void setKeyboardHeight(int height) {
        mContext.getSharedPreferences("other_info", Context.MODE_PRIVATE).edit().putInt("keyboard_height", height).apply();
    }
}
