// Stand-in for Umeng common SDK (remote analytics service): OAID result callback.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
