// Stand-in for OkGo 3.x com.lzy.okgo.callback.Callback (not served here): the request life cycle.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {
    /** Main thread, before the request is built, so headers and params can still be added. */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    /** Main thread, after onSuccess, onError or the final onCacheSuccess. */
    void onFinish();
}
