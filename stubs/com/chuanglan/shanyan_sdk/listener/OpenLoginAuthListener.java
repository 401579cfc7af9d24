// Stand-in for Chuanglan Shanyan one-key login (carrier sign-in service): OpenLoginAuthListener callback.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
