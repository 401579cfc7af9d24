// Stand-in for Chuanglan Shanyan one-key login (carrier sign-in service): GetPhoneInfoListener callback.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
