// Stand-in for HiPermission (me.weyye.hipermission, not served): asks for the listed permissions through
// Android's permission API (the same headless request as the XXPermissions stand-in) and fires
// onGuarantee/onDeny per item from the real result, then onFinish when all are granted, else onClose.
// A context without an activity cannot ask, so its callbacks report the current state.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = new ArrayList<>(items);
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).permission;
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity) || names.length == 0) {
            report(callback);
            return;
        }
        XXPermissions.with((Activity) c).permission(names).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    report(callback);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                report(callback);
            }
        });
    }

    private void report(PermissionCallback callback) {
        boolean all = true;
        for (int i = 0; i < items.size(); i++) {
            String p = items.get(i).permission;
            if (XXPermissions.isGranted(context, p)) {
                callback.onGuarantee(p, i);
            } else {
                all = false;
                callback.onDeny(p, i);
            }
        }
        if (all) {
            callback.onFinish();
        } else {
            callback.onClose();
        }
    }
}
