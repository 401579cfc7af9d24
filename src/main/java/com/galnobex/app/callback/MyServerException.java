package com.galnobex.app.callback;

/**
 * An error answer of the server (ret != 0): its result code and res_info message.
 */
public class MyServerException extends Exception {

    private final int code;
    private final String msg;

    /** data is the envelope's data; no caller reads it, so it is not kept. */
    public MyServerException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
