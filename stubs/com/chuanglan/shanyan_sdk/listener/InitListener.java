// Stand-in for Chuanglan Shanyan one-key login (carrier sign-in service): InitListener callback.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
