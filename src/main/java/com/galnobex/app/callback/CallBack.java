/*
 * Generic result listener where only onSuccess must be implemented; both onFail overloads default
 * to doing nothing.
 */
package com.galnobex.app.callback;

public interface CallBack<T> {

    void onSuccess(T t);

    default void onFail(int errorCode, String msg) {
    }

    default void onFail(Throwable throwable) {
    }

}
