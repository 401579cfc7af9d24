// Stand-in for Luban (top.zibin.luban, not served): compresses each loaded image on a worker thread.
// Files at or under ignoreBy KB, and paths the filter rejects, are handed back as they are; others are
// decoded with BitmapFactory (inSampleSize halving the longer side down to at most 1280 px) and written
// as JPEG into the app's cache dir "luban_disk_cache". onStart/onSuccess/onError run on the main thread,
// onSuccess once per file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener l) {
            listener = l;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            for (String path : paths) {
                main.post(() -> {
                    if (listener != null) listener.onStart();
                });
                // Each path gets its own thread, so files compress in parallel and onSuccess can
                // arrive out of load order; the library runs them one at a time on a serial
                // executor.
                new Thread(() -> {
                    try {
                        File out = compress(path, dir);
                        main.post(() -> {
                            if (listener != null) listener.onSuccess(out);
                        });
                    } catch (Throwable e) {
                        main.post(() -> {
                            if (listener != null) listener.onError(e);
                        });
                    }
                }, "Luban").start();
            }
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream is = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(is, null, options);
            }
        }

        private File compress(String path, File dir) throws IOException {
            File in = new File(path);
            if (!in.isFile()) {
                throw new IOException("no such file: " + path);
            }
            if ((filter != null && !filter.apply(path)) || in.length() <= ignoreKb * 1024L) {
                return in;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(in, options);
            int side = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // Finds the smallest power of two that brings the longer side to 1280 or less, so 4000
            // px gives 4, which is 1000 px; the library sizes by its own rules and also rotates
            // JPEGs by their EXIF orientation.
            while (side / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = decode(in, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
