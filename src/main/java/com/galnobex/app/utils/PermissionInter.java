/*
 * Four result callbacks that PersissionUtils relays one to one from HiPermission, without the
 * permission name or position.
 */
package com.galnobex.app.utils;

/**
 * PersissionUtils 的权限申请结果
 */
public interface PermissionInter {
    void onFinish();

    void onClose();

    void onDeny();

    void onGuarantee();
}
