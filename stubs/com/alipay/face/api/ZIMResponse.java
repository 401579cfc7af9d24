// Stand-in for Alibaba Cloud face verification (camera + remote service): the verification result.
package com.alipay.face.api;

public class ZIMResponse {
    /** 1000 is success; any other code is a failure. */
    public int code;
}
