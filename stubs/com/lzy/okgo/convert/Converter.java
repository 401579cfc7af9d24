// Stand-in for OkGo 3.x com.lzy.okgo.convert.Converter (not served here): turns the OkHttp response into T.
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Called on the worker thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
