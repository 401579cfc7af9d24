/*
 * Turns a request failure into text for the user and a numeric code. Server errors keep their own
 * message and code, and I/O failures get a generic network message.
 */
package com.galnobex.app.utils;

import com.galnobex.app.callback.MyServerException;
import com.lzy.okgo.model.Response;

import java.io.IOException;

/**
 * 请求错误的提示文字与错误码
 */
public class ErrorCodeUtil {

    public static String getErrorContent(Throwable throwable) {
        if (throwable instanceof MyServerException) {
            return ((MyServerException) throwable).getMsg();
        }
        if (throwable instanceof IOException) {
            return "网络连接失败，请稍后重试";
        }
        // Any other throwable gives empty text, and ToastUtil.showToast then shows nothing.
        return "";
    }

    public static int getErrorCode(Response<?> response) {
        if (response != null && response.getException() instanceof MyServerException) {
            return ((MyServerException) response.getException()).getCode();
        }
        return -1;
    }
}
