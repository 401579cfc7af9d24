/*
 * Checks SystemSettingActivity's permission rows. open() starts each test with camera, microphone
 * and all-files access denied, both as runtime permissions and as the all-files app op, and then
 * builds the screen. A row tap either starts the system's runtime-permission request, read back by
 * asked(), or a system settings screen. answer() plays the system's reply into XXPermissions'
 * request fragment. Status labels are read before and after to check that the screen reflects each
 * grant, including one made outside the app and picked up on resume.
 */
package com.galnobex.app.ui.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.R;
import com.galnobex.app.ui.main.MainActivity;
import com.hjq.permissions.XXPermissions;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class SystemSettingActivityTest extends AppTestBase {

    private Application app;
    /**
     * Kept so a test can pause and resume the same screen to make it read the statuses again.
     */
    private ActivityController<SystemSettingActivity> controller;
    private SystemSettingActivity activity;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        // All-files access is denied as an app op as well as a permission, because the screen's
        // status reads the op mode that allFilesAccess sets.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(SystemSettingActivity.class).setup();
        activity = controller.get();
    }

    /** All-files access is an app op that the settings page grants. */
    private void allFilesAccess(int mode) {
        // The mode is set for this app's uid and package name, which must match the ones the
        // screen checks.
        ShadowAppOpsManager ops = Shadow.extract(app.getSystemService(AppOpsManager.class));
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String status(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The permissions the row asked the system for. */
    private String[] asked() {
        Intent request = shadowOf(app).getNextStartedActivity();
        // A runtime-permission request shows up as a started activity with this action, and the
        // requested names are in the extra read below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        return request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    }

    /** The system's answer to the permission request the row made. */
    private void answer(String[] asked, boolean grant) {
        // XXPermissions adds its request fragment to the activity's platform FragmentManager under
        // the tag "XXPermissions"; its result callback is called here directly because no real
        // system dialog replies.
        XXPermissions.RequestFragment request =
                (XXPermissions.RequestFragment) activity.getFragmentManager().findFragmentByTag("XXPermissions");
        if (grant) {
            // A grant is also applied to the shadow, so later permission checks by the screen
            // agree with the reported result.
            shadowOf(app).grantPermissions(asked);
        }
        // One result per asked permission, all the same: granted or denied.
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        request.onRequestPermissionsResult(1, asked, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionShowsAllowedAndClosesTheExplanation() {
        assertEquals("未允许访问", status(R.id.tv_status_camera));
        tap(R.id.cl_camera);
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        String[] asked = asked();
        // The camera row asks for CAMERA alone, with no other permission bundled in.
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked));
        answer(asked, true);
        assertEquals("已允许", status(R.id.tv_status_camera));
        assertTrue(activity.findViewById(R.id.tv_status_camera).isSelected());
        // The explanation shown at the tap closes once the answer has been handled.
        assertFalse(explanation.isShowing());
    }

    @Test
    public void deniedForGoodOpensTheAppSettings() {
        tap(R.id.cl_voice);
        // After a denied answer the screen opens the app's details settings and the label stays
        // "未允许访问".
        answer(asked(), false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("未允许访问", status(R.id.tv_status_voice));
    }

    @Test
    public void storageIsGrantedOnItsSettingsPageAndShownOnReturn() {
        assertEquals("未允许访问", status(R.id.tv_status_save));
        tap(R.id.cl_save);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(app).getNextStartedActivity().getAction());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);   // the user allows it there
        // The new mode shows only after the pause and resume, since the status is read again in
        // onResume.
        controller.pause().resume();
        assertEquals("已允许", status(R.id.tv_status_save));
    }

    @Test
    public void notificationAndBackgroundRowsOpenSystemSettings() {
        // Notifications start as allowed because open() denies only camera, microphone and
        // all-files access.
        assertEquals("已允许", status(R.id.tv_status_notify));
        tap(R.id.cl_notify);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        tap(R.id.cl_background);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void windowRowOpensTheOverlayPermissionScreen() {
        login("13800000020");
        Robolectric.buildActivity(MainActivity.class).setup();   // the subscriber lives for the session
        tap(R.id.cl_window);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
        // The overlay screen is opened for this package through a "package:" data URI.
        assertEquals("package:" + app.getPackageName(), next.getDataString());
    }
}
