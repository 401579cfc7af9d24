// Stand-in for Shanyan one-key login internals (app and device info), under the name the code uses.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 a() {
        return INSTANCE;
    }

    /** The package name. */
    public String a(Context context) {
        return context.getPackageName();
    }

    /** MD5 (hex) of the package's first signing certificate; "" when it has none. */
    public String b(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) return "";
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** The device model. */
    public String b() {
        return Build.MODEL;
    }

    /** The OS version. */
    public String c() {
        return Build.VERSION.RELEASE;
    }

    /** The device brand. */
    public String d() {
        return Build.BRAND;
    }
}
