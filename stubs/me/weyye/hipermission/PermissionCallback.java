// Stand-in for HiPermission's PermissionCallback (me.weyye.hipermission, not served).
package me.weyye.hipermission;

public interface PermissionCallback {
    /** Not every permission was granted. */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
