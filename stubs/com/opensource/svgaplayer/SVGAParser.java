// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer, not served): reads an SVGA 2.x file
// (zlib-compressed protobuf MovieEntity) from assets or a URL on a worker thread and takes the movie's
// params (field 2: fps = 3, frames = 4); sprites and images are skipped. Results reach ParseCompletion
// on the main thread; unreadable or malformed input gives onError().
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.InflaterInputStream;

/**
 * Reads only the zlib-compressed 2.x format, while SVGAPlayer's parser also accepts 1.x files,
 * which are zip archives; here a 1.x file fails to inflate and ends in onError.
 */
public class SVGAParser {
    private static final SVGAParser shared = new SVGAParser(null);
    private Context context;

    public SVGAParser(Context context) {
        init(context);
    }

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context == null || context.getApplicationContext() == null
                ? context : context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        Context c = context;
        decode(() -> {
            if (c == null) {
                throw new IOException("no context");
            }
            return c.getAssets().open(name);
        }, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decode(url::openStream, callback);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private static void decode(Source source, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = new InflaterInputStream(source.open())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                entity = parse(out.toByteArray());
            } catch (Exception e) {
                entity = null;
            }
            SVGAVideoEntity result = entity;
            main.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }, "SVGAParser").start();
    }

    /** MovieEntity: field 2 is MovieParams, whose fields 3 and 4 are fps and frames. */
    private static SVGAVideoEntity parse(byte[] data) throws IOException {
        int[] pos = {0};
        while (pos[0] < data.length) {
            long tag = varint(data, pos);
            if (tag == ((2 << 3) | 2)) {
                int end = (int) varint(data, pos) + pos[0];
                int fps = 0;
                int frames = 0;
                while (pos[0] < end) {
                    long t = varint(data, pos);
                    if (t == ((3 << 3) | 0)) {
                        fps = (int) varint(data, pos);
                    } else if (t == ((4 << 3) | 0)) {
                        frames = (int) varint(data, pos);
                    } else {
                        skip(data, pos, t);
                    }
                }
                if (fps <= 0 || frames <= 0) {
                    throw new IOException("bad movie params");
                }
                return new SVGAVideoEntity(fps, frames);
            }
            skip(data, pos, tag);
        }
        throw new IOException("no movie params");
    }

    private static long varint(byte[] data, int[] pos) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new IOException("truncated");
            }
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new IOException("bad varint");
    }

    private static void skip(byte[] data, int[] pos, long tag) throws IOException {
        switch ((int) (tag & 7)) {
            case 0: varint(data, pos); break;
            case 1: pos[0] += 8; break;
            case 2: int length = (int) varint(data, pos); pos[0] += length; break;
            case 5: pos[0] += 4; break;
            default: throw new IOException("bad wire type");
        }
        if (pos[0] > data.length) {
            throw new IOException("truncated");
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
