/*
 * Checks that a request made with a token the server does not know ends the session. The
 * JsonCallback closes the current screen, starts the login screen, and clears the stored token and
 * user id. A web view screen is opened so there is an activity to finish. The empty onSuccess
 * means the result is checked only through these side effects.
 */
package com.galnobex.app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.ui.login.LoginUserActivity;
import com.galnobex.app.ui.web.CommonWebViewActivity;
import com.galnobex.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JsonCallbackTest extends AppTestBase {

    @Test
    public void unknownSessionLogsOutToTheLoginScreen() {
        login("13800000020");
        // the session ends on the server while the user is on some screen of the app
        Activity screen = Robolectric.buildActivity(CommonWebViewActivity.class).setup().get();
        // login stored a valid token; overwriting it makes the next request carry a session the
        // server does not know.
        Shareds.getInstance().setToken("expired-token");
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                    }
                });
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found for the later assertions.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertTrue(screen.isFinishing());
        assertEquals(LoginUserActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", Shareds.getInstance().getToken());
        assertEquals(0, Shareds.getInstance().getUserId());
    }
}
