// Stand-in for the face-verification SDK's file uploader (remote OSS storage), under the name the code uses:
// nothing is sent; a queued file counts as uploaded when it has data or its path names an existing file.
package com.dtf.face.network.i;

import android.content.Context;

import com.dtf.face.config.OSSConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private final List<b_2> files = new ArrayList<>();

    public static a_2 getInstance() {
        return INSTANCE;
    }

    public synchronized void release() {
        files.clear();
    }

    public synchronized void addUploadFile(b_2 file) {
        files.add(file);
    }

    public void startUploadFiles(Context context, c_2 callback) {
        List<b_2> batch;
        synchronized (this) {
            batch = new ArrayList<>(files);
            files.clear();
        }
        int success = 0;
        for (b_2 file : batch) {
            boolean present = (file.data != null && file.data.length > 0)
                    || (file.path != null && new File(file.path).isFile());
            if (present) {
                success++;
                callback.onUploadSuccess(file.a, file.path, file.c);
            } else if (callback.onUploadError(file.a, file.path, file.c, "NoSuchFile")) {
                return;
            }
        }
        callback.onFinish(success, batch.size());
    }

    /** One file to upload: a is its order, c its file name. */
    public static class b_2 {
        public int a;
        public String c;
        final String path;
        final byte[] data;

        public b_2(int order, String name, String path, byte[] data, OSSConfig config) {
            this.a = order;
            this.c = name;
            this.path = path;
            this.data = data;
        }
    }

    public interface c_2 {
        boolean onUploadError(int order, String path, String fileName, String error);

        boolean onUploadSuccess(int order, String path, String fileName);

        void onFinish(int successCount, int total);
    }
}
