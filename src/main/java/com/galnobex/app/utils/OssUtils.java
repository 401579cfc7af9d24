/*
 * Stores uploaded photos as files under an "oss" folder in internal storage and returns the object
 * name. SpUtilsTagKey.getOssPhotoPath prefixes that name to form an address. putOnePhoto copies
 * the file on a new thread and posts the result to the main thread.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/**
 * 图片、视频上传。对象存储在本机的替身：文件复制到应用目录下的 oss 桶中，返回对象名；
 * 访问地址为 SpUtilsTagKey.getOssPhotoPath() + 对象名
 */
public class OssUtils {

    public interface LoadCallBack {
        void onSuccess(String name);

        void onError(String msg);
    }

    public static File bucket(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "oss");
        // The folder is created on every call, so callers can write into it straight away.
        dir.mkdirs();
        return dir;
    }

    public static void putOnePhoto(Context context, String localPath, LoadCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        // A random UUID keeps names unique; "a/b.png" becomes "photo/<uuid>.png".
        String name = "photo/" + UUID.randomUUID() + suffix(localPath);
        File target = new File(bucket(context), name);
        new Thread(() -> {
            try {
                // The name includes a "photo/" subfolder, which must exist before the copy.
                target.getParentFile().mkdirs();
                Files.copy(new File(localPath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                main.post(() -> callBack.onSuccess(name));
            } catch (IOException | RuntimeException e) {
                main.post(() -> callBack.onError("上传失败"));
            }
        }).start();
    }

    private static String suffix(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // A path with no dot, or a null path, gives ".jpg".
        return dot < 0 ? ".jpg" : path.substring(dot);
    }
}
