// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request (not served here): params, headers, cache mode and tag of
// one call, and its execution over OkHttp 3 with the callback life cycle (onStart on the main thread, conversion
// on OkHttp's worker thread, results and onFinish on the main thread).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * Adds only OkGo's common params, while OkGo's own request constructor also adds the common
 * headers and default Accept-Language and User-Agent headers; this stub sends only the headers set
 * through headers(...).
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private CacheMode cacheMode;
    private Object tag;

    protected Request(String url) {
        this.url = url;
        params.put(OkGo.getInstance().getCommonParams());
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The request body, built from the params when the call is sent. */
    protected abstract RequestBody generateRequestBody();

    protected abstract String method();

    public void execute(Callback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        CacheMode mode = cacheMode != null ? cacheMode : okGo.getCacheMode();
        okGo.runOnUiThread(() -> {
            callback.onStart(this);
            String cacheKey = cacheKey();
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).method(method(), generateRequestBody());
            for (Map.Entry<String, String> h : headers.entrySet()) {
                builder.header(h.getKey(), h.getValue());
            }
            if (tag != null) {
                builder.tag(tag);
            }
            if (mode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                T cached = (T) okGo.getCache(cacheKey);
                if (cached != null) {
                    callback.onCacheSuccess(Response.success(cached, null));
                }
            }
            send(okGo, okGo.getOkHttpClient().newCall(builder.build()), callback, mode, cacheKey, 0);
        });
    }

    private void send(OkGo okGo, Call call, Callback<T> callback, CacheMode mode, String cacheKey, int retried) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (retried < okGo.getRetryCount() && !c.isCanceled()) {
                    send(okGo, c.clone(), callback, mode, cacheKey, retried + 1);
                } else {
                    fail(okGo, callback, mode, cacheKey, e, null);
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                int code = raw.code();
                if (code == 404 || code >= 500) {
                    raw.close();
                    fail(okGo, callback, mode, cacheKey, new IOException("HTTP " + code + " " + raw.message()), raw);
                    return;
                }
                T body;
                try {
                    body = callback.convertResponse(raw);
                } catch (Throwable t) {
                    fail(okGo, callback, mode, cacheKey, t, raw);
                    return;
                } finally {
                    raw.close();
                }
                if (mode != CacheMode.NO_CACHE) {
                    okGo.putCache(cacheKey, body);
                }
                okGo.runOnUiThread(() -> {
                    callback.onSuccess(Response.success(body, raw));
                    callback.onFinish();
                });
            }
        });
    }

    private void fail(OkGo okGo, Callback<T> callback, CacheMode mode, String cacheKey, Throwable t, okhttp3.Response raw) {
        T cached = mode == CacheMode.REQUEST_FAILED_READ_CACHE ? (T) okGo.getCache(cacheKey) : null;
        okGo.runOnUiThread(() -> {
            if (cached != null) {
                callback.onCacheSuccess(Response.success(cached, null));
            } else {
                callback.onError(Response.error(t, raw));
            }
            callback.onFinish();
        });
    }

    private String cacheKey() {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        synchronized (params) {
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) {
                    sb.append(sep).append(e.getKey()).append('=').append(v);
                    sep = '&';
                }
            }
        }
        return sb.toString();
    }
}
