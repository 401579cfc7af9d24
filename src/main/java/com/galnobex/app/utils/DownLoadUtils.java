/*
 * Downloads a URL with the shared OkGo client into a "download" folder under the app cache
 * directory. It reports either the saved file or the failure through onCallBack on the main
 * thread. The file name comes from the URL, so a later download with the same name overwrites the
 * earlier file.
 */
package com.galnobex.app.utils;

import com.galnobex.app.MyApplication;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

/**
 * 下载文件到缓存目录，结果回到主线程
 */
public class DownLoadUtils {

    public interface onCallBack {
        void onSuccess(File file);

        void onError(Response<File> response);
    }

    public static void downFile(String url, onCallBack callBack) {
        // Everything after the last slash becomes the name, query string included:
        // "…/img/a.png?v=2" gives "a.png?v=2", and a URL ending in "/" gives an empty name.
        String name = url.substring(url.lastIndexOf('/') + 1);
        File dir = new File(MyApplication.getInstance().getCacheDir(), "download");
        dir.mkdirs();
        // An empty name falls back to the URL's hash code, so the same URL always maps to the same
        // file.
        File file = new File(dir, name.isEmpty() ? String.valueOf(url.hashCode()) : name);
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure has no HTTP response, so onError gets a null one.
                OkGo.getInstance().runOnUiThread(() -> callBack.onError(Response.error(e, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // The try-with-resources closes the body stream on both the success path and the
                // error path.
                try (InputStream in = response.body().byteStream()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it reaches onError through
                        // the same catch as a read failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    OkGo.getInstance().runOnUiThread(() -> callBack.onSuccess(file));
                } catch (IOException e) {
                    OkGo.getInstance().runOnUiThread(() -> callBack.onError(Response.error(e, response)));
                }
            }
        });
    }
}
