/*
 * Drives a new user's sign-up through the app's screens. After login, the supply screen's next
 * button queues the profile form. The form rejects a submit without a nickname and then one
 * without a birthday, and a complete submit starts the main page. The last checks read the stored
 * profile and session from Shareds, so the form's submit must have written both by the time
 * MainActivity is started.
 */
package com.galnobex.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.R;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.utils.Shareds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginSupplyInfoTest extends AppTestBase {

    @Test
    public void newUserFillsTheProfileAndEntersTheApp() {
        login("13811112222");   // a new phone: the server asks for the profile (fix_profile 1)
        LoginSupplyInfoActivity supply = Robolectric.buildActivity(LoginSupplyInfoActivity.class).setup().get();
        supply.findViewById(R.id.tv_next).performClick();
        Intent form = shadowOf(supply).getNextStartedActivity();
        assertEquals(LoginSetUserInfoActivity.class.getName(), form.getComponent().getClassName());

        // The form is built from the intent the supply screen queued, so any extras it carries
        // reach the form as they would in the app.
        LoginSetUserInfoActivity a = Robolectric.buildActivity(LoginSetUserInfoActivity.class, form).setup().get();
        a.findViewById(R.id.tv_sub).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_nickname)).setText("小新");
        a.findViewById(R.id.tv_sub).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit may queue a screen start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Clicking tv_sex_g is what the final check expects to store gender 0.
        a.findViewById(R.id.tv_sex_g).performClick();
        ((TextView) a.findViewById(R.id.tv_birthday)).setText("2000-05-01");
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_sub).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, because
        // getNextStartedActivity takes the intent off the queue and a second call would return
        // null.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("小新", Shareds.getInstance().getMyInfo().getNick_name());
        assertEquals(0, Shareds.getInstance().getMyInfo().getGender());
        // The profile written by the form and the session must name the same user.
        assertEquals(Shareds.getInstance().getMyInfo().getUser_id(), Shareds.getInstance().getUserId());
    }
}
