/*
 * Integer failure codes sent by the server; JsonCallback matches MyServerException codes against
 * 100009, 400030 and 500001.
 */
package com.galnobex.app.callback;

public class HttpResponseErrorCode {


    public static final int ERROR_CODE_100009 = 100009;

    //手机未绑定
    public static final int ERROR_CODE_BINGPHONE = 400030;

    //服务端用户异常
    public static final int ERROR_CODE_USER_EXCEPTION = 100004;

    //后台切换APP
    public static final int ERROR_CODE_BACK_APP = 99999;

    //未成年模式
    public static final int ERROR_CODE_500001 = 500001;

}
