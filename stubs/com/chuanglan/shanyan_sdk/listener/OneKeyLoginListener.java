// Stand-in for Chuanglan Shanyan one-key login (carrier sign-in service): OneKeyLoginListener callback.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
