/*
 * Requests a list of permissions through HiPermission and forwards each result to the listener
 * stored by setOnPermissionInter. The listener is read once, when the request starts. It must
 * therefore be set before setPermissionList, and replacing it later does not affect a request
 * already shown. With no listener set, results are dropped.
 */
package com.galnobex.app.utils;

import android.content.Context;

import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * HiPermission 申请一组权限，结果交给 setOnPermissionInter 设置的监听
 */
public class PersissionUtils {
    /**
     * Static, so one listener serves every request in the app and stays until it is replaced.
     */
    private static PermissionInter permissionInter;

    public static void setOnPermissionInter(PermissionInter inter) {
        permissionInter = inter;
    }

    /** message: why the permissions are needed (the permission popup has no text area for it) */
    public static void setPermissionList(Context context, List<PermissionItem> items, String message) {
        // Copied to a local so that every callback uses the listener from request time.
        final PermissionInter inter = permissionInter;
        HiPermission.create(context).permissions(items).checkMutiPermission(new PermissionCallback() {
            @Override
            public void onClose() {
                if (inter != null) {
                    inter.onClose();
                }
            }

            @Override
            public void onFinish() {
                if (inter != null) {
                    inter.onFinish();
                }
            }

            @Override
            public void onDeny(String permission, int position) {
                // The denied permission and its position are not passed on; the listener only
                // learns that a denial happened.
                if (inter != null) {
                    inter.onDeny();
                }
            }

            @Override
            public void onGuarantee(String permission, int position) {
                if (inter != null) {
                    inter.onGuarantee();
                }
            }
        });
    }
}
