// Stand-in for Alibaba Cloud face verification (camera + remote service): result callback.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
