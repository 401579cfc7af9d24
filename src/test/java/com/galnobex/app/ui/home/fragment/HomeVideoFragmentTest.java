/*
 * Covers the video tab, which a male user sees as the women taking video calls. It finds the
 * HomeVideoFragment among MainActivity's fragments and checks that tapping the first row opens
 * that user's profile. It then checks that the call button goes through the camera and microphone
 * permission request: a refusal shows CallConstants.micCameraPermissionTip, and once both
 * permissions are granted a CallNoteDialog is shown before any call.
 */
package com.galnobex.app.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.call.CallConstants;
import com.galnobex.app.dialog.CallNoteDialog;
import com.galnobex.app.ui.home.HomeTestSupport;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeVideoFragmentTest extends HomeTestSupport {

    @Test
    public void videoListOpensTheProfileAndCallsOnlyWithCameraAndMic() {
        MainActivity main = openMain("13800000020");   // a man: the women taking video calls
        main.showTab(2);
        View tab = null;
        // Picks the fragment by type rather than by visibility; the view of the last
        // HomeVideoFragment found is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeVideoFragment) tab = f.getView();
        }
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 5);
        View first = row(list, 0);
        assertEquals("小雨", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The first video row belongs to user 10.
        assertEquals(10, detail.getIntExtra("user_id", 0));

        first.findViewById(R.id.iv_coming_call).performClick();   // camera and mic refused
        idle();
        android.app.Fragment request = main.getFragmentManager().findFragmentByTag("XXPermissions");
        // Only CAMERA is answered, with -1 (denied), which is enough for the refusal tip.
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        idle();
        assertEquals(CallConstants.micCameraPermissionTip, ShadowToast.getTextOfLatestToast());

        // With both permissions already granted, the second tap does not go through the request
        // fragment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        first.findViewById(R.id.iv_coming_call).performClick();   // granted: my free-call coupon is offered first
        until(() -> ShadowDialog.getLatestDialog() instanceof CallNoteDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
