/*
 * Builds a unique PNG path for a screenshot and writes a bitmap there; getImagePath supplies the
 * path that saveFile expects.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FilesUtils {

    /** a new PNG path in the app's pictures folder */
    public static String getImagePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // Names differ only by the millisecond clock, so two calls in the same millisecond return
        // the same path.
        return new File(dir, "screenshot_" + System.currentTimeMillis() + ".png").getPath();
    }

    public static boolean saveFile(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect. An open or write failure
            // returns false.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
