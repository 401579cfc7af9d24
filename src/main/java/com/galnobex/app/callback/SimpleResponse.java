package com.galnobex.app.callback;

import java.io.Serializable;

/**
 * 不携带 data 字段的实体类
 */
public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int ret;
    public int result;


    public String res_info;



    /**
     * Used for LzyResponse<Void>. It copies ret, result and res_info, and data stays null.
     */
    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.ret = ret;
        lzyResponse.result = result;
        lzyResponse.res_info = res_info;
        return lzyResponse;
    }
}
