/*
 * Reads and writes string values in the application's "sp_utils" preferences file.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnobex.app.MyApplication;

/**
 * 简单键值存储
 */
public class SpUtils {

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void put(String key, Object value) {
        // Every value is stored as text: put("n", 3) stores "3", and null stores "null". apply
        // writes to disk in the background.
        sp().edit().putString(key, String.valueOf(value)).apply();
    }
}
