// Stand-in for OkGo 3.x (com.lzy.okgo.OkGo, not served here): global settings over OkHttp 3 and the entry for POST
// requests. Keeps the converted bodies of cached requests in memory, keyed by url + params.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final HttpParams commonParams = new HttpParams();
    private final Map<String, Object[]> cache = new ConcurrentHashMap<>();
    private volatile Handler delivery;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private int retryCount;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** Milliseconds a cached body stays valid; -1 keeps it for ever. */
    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public OkGo addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    // ---- used by the request classes of this stand-in ----

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Runs on the main thread: at once when already there, else posted to the main looper. */
    public void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return;
        }
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        delivery.post(r);
    }

    public void putCache(String key, Object body) {
        if (body != null) {
            cache.put(key, new Object[]{body, System.currentTimeMillis()});
        }
    }

    public Object getCache(String key) {
        Object[] entry = cache.get(key);
        if (entry == null) {
            return null;
        }
        if (cacheTime > 0 && System.currentTimeMillis() - (Long) entry[1] > cacheTime) {
            cache.remove(key);
            return null;
        }
        return entry[0];
    }
}
