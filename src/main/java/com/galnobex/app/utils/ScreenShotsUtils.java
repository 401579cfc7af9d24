/*
 * Captures a view as a bitmap and saves it as an image file after asking for storage write
 * permission through PersissionUtils. The save happens only in the listener's onFinish callback,
 * so it waits for the permission flow to end; the other callbacks only log.
 */
package com.galnobex.app.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.galnobex.app.R;

import debug.log.base.AppLog;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

public class ScreenShotsUtils {
    /**
     * Returns a copy of the view's drawing cache, or null when no cache could be built, such as
     * for a view with zero size. On the null path the cache is left enabled.
     */
    public static Bitmap getCacheBitmap(View view) {
        Bitmap bitmap = null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache != null) {
            // The copy is made before the cache is turned off, because disabling the drawing cache
            // releases the cached bitmap.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        return bitmap;
    }
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static void screenShots(Context context, View view) {

        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写", R.drawable.permission_ic_storage));


        // The listener is registered before setPermissionList starts the request, so callbacks
        // from that request reach it.
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onClose() {
                AppLog.d(" onClose ");
            }

            @Override
            public void onDeny() {
                AppLog.d(" onDeny ");
            }

            @Override
            public void onFinish() {
                AppLog.d(" onFinish ");
                Bitmap bitmap = getCacheBitmap(view);
                if (bitmap != null) {
                    String path = FilesUtils.getImagePath(context);
                    // A failed save shows nothing; only success produces a toast.
                    if (FilesUtils.saveFile(bitmap, path)) {
                        ToastUtil.showToast("保存成功!");
                    }

                }
            }

            @Override
            public void onGuarantee() {
                AppLog.d(" onGuarantee ");
            }
        });

        PersissionUtils.setPermissionList(context, permissionItems, "为了您能正常上传头像，上传相册，发送照片，发布动态，美颜等功能，请同意或允许以下权限");

    }
}
