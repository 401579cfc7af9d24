package com.galnobex.app.utils;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 视频通话前申请相机与麦克风权限
 */
public class PermissionUtils {

    /**
     * Asks for the camera and microphone together through XXPermissions and reports to an RxJava
     * Consumer. It passes true when both are granted and false on any denial.
     */
    public static void checkVideoPermission(FragmentActivity activity, Consumer<Boolean> result) {
        XXPermissions.with(activity).permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is never reported as true; the denied part arrives
                        // through onDenied, which reports false.
                        if (all) {
                            accept(result, true);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        accept(result, false);
                    }
                });
    }

    private static void accept(Consumer<Boolean> result, boolean granted) {
        try {
            result.accept(granted);
        } catch (Exception e) {
            // Consumer.accept declares Exception, which these callbacks cannot throw, so it is
            // rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
