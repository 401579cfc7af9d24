/*
 * Receives a permission result for HomeItemFragment and stores it on the fragment. It hides the
 * permission prompt view once permission is granted. On grant it also fetches location and starts
 * an auto refresh delayed by 1500 ms.
 */
package com.galnobex.app.ui.home.fragment;

import android.view.View;

import com.galnobex.app.callback.CallBack;

class HomeItemPermissionCallback implements CallBack<Boolean> {
    final HomeItemFragment fragment;

    HomeItemPermissionCallback(HomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Boolean data) {
        this.fragment.isGrantedPermissions = data;
        this.fragment.viewPermissions.setVisibility(data ? View.GONE : View.VISIBLE);
        if (data) {
            this.fragment.getLocationInfo();
            this.fragment.refreshLayout.autoRefresh(1500);
        }
    }
}
