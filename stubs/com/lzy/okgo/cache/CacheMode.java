// Stand-in for OkGo 3.x com.lzy.okgo.cache.CacheMode (not served here): the cache modes the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is cached. */
    NO_CACHE,
    /** Cached body first (onCacheSuccess), then the network answer (onSuccess or onError). */
    FIRST_CACHE_THEN_REQUEST,
    /** Network first; when it fails, the cached body is delivered (onCacheSuccess) instead of onError. */
    REQUEST_FAILED_READ_CACHE
}
