/*
 * Measures and empties the app's internal and external cache directories by walking their trees
 * recursively. Missing directories count as zero and are skipped.
 */
package com.galnobex.app.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理（内部与外部缓存目录）
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        // For example, 512 gives 512B, 1536 gives 1.50KB and 3145728 gives 3.00MB.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Children are deleted depth first, so each folder is empty before its own delete, and the
     * cache directories themselves are kept. listFiles returns null for a plain file, which ends
     * the recursion.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
