/*
 * Response envelope with status ret, server code result, message res_info and typed payload data;
 * JsonCallback treats ret 0 as success, and toString shows only ret and data.
 */
package com.galnobex.app.callback;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public int ret;

    public int result;

    public String res_info;

    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tret=" + ret +
                "\n\tdata=" + data +
                "\n}";
    }
}
