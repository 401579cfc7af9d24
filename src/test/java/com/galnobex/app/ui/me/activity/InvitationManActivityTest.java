/*
 * Drives inviter binding from the settings screen. The row first shows "去绑定", and tapping it
 * starts InvitationManActivity. Three submissions follow: an empty field, the user's own ID, and
 * another user's ID. Only the last closes the bind screen, and the settings screen, once paused
 * and resumed, then shows the bound code.
 */
package com.galnobex.app.ui.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.ui.me.MeTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Binding an inviter from the settings' invitation row. */
public class InvitationManActivityTest extends MeTestBase {

    @Test
    public void boundCodeShowsOnTheSettingsRowAndAnEmptyFieldSendsNothing() {
        login("13900000011");   // registered 3 days ago, no inviter bound
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView code = settings.get().findViewById(R.id.tv_invitation_id);
        // The row's label is filled from an asynchronous answer, so it is polled rather than
        // asserted straight after setup.
        waitFor(() -> "去绑定".equals(code.getText().toString()));
        click(settings.get().findViewById(R.id.ll_invitation));
        InvitationManActivity bind = open(InvitationManActivity.class, nextStarted());
        EditText field = bind.findViewById(R.id.edt_code);

        // With the field still empty, the toast can be asserted at once, directly after the click.
        click(bind.findViewById(R.id.tv_sub));
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        field.setText("11");   // the user's own ID
        click(bind.findViewById(R.id.tv_sub));
        // This refusal is polled for rather than read at once, and the screen must stay open so
        // the user can enter another code.
        waitFor(() -> "不能绑定自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        field.setText("10");
        click(bind.findViewById(R.id.tv_sub));
        waitFor(bind::isFinishing);
        // Pausing and resuming runs the settings screen's onResume again, which refetches the row;
        // without this the label would keep the old text.
        settings.pause().resume();
        waitFor(() -> "10".equals(code.getText().toString()));
    }
}
