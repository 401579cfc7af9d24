// Stand-in for the MeiHu beauty SDK's data manager: keeps the beauty value (saved in SharedPreferences by
// saveBeautyValue, read back by the first create after a release) and hands out a pass-through
// MHBeautyManager between create and release.
package com.meihu.beauty.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meihu.beautylibrary.manager.MHBeautyManager;

public class MhDataManager {
    private static final MhDataManager INSTANCE = new MhDataManager();

    private SharedPreferences prefs;
    private MHBeautyManager beautyManager;
    private int meiYanValue;

    public static MhDataManager getInstance() {
        return INSTANCE;
    }

    public void create(Context context) {
        if (beautyManager == null) {
            prefs = context.getApplicationContext().getSharedPreferences("meihu_beauty", Context.MODE_PRIVATE);
            meiYanValue = prefs.getInt("meiYan", meiYanValue);
            beautyManager = new MHBeautyManager();
        }
    }

    public int getMeiYanValue() {
        return meiYanValue;
    }

    public void setMeiYanValue(int meiYanValue) {
        this.meiYanValue = meiYanValue;
    }

    public MHBeautyManager getMHBeautyManager() {
        return beautyManager;
    }

    public void saveBeautyValue() {
        if (prefs != null) {
            prefs.edit().putInt("meiYan", meiYanValue).apply();
        }
    }

    public void release() {
        beautyManager = null;
    }
}
