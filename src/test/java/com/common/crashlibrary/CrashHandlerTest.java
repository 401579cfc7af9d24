/*
 * Tests the crash handler. Each test registers it, passes an exception to the default
 * uncaught-exception handler, and reads through Robolectric shadows which activity was started.
 * setUp installs a security manager that turns exit into a SecurityException, and tearDown removes
 * it. In release mode a crash starts RestartActivity, which launches the registered activity and
 * finishes. In debug mode it starts CrashActivity, which shows the exception.
 */
package com.common.crashlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.galnobex.product.widget.demo3.FirstWidgetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the default handler means each test's register call starts with no handler left
        // over from an earlier test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // the handler ends the process with System.exit: keep the test JVM alive
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // The empty permission check allows everything else, including setting the security
            // manager back to null in tearDown.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
    }

    @After
    public void tearDown() {
        System.setSecurityManager(null);
    }

    private void crash(Throwable e) {
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        } catch (SecurityException exited) {
            // The handler must end by exiting with status 10. If it returns without exiting, no
            // exception is thrown and crash() simply returns.
            assertEquals("exit 10", exited.getMessage());
        }
    }

    @Test
    public void crashRestartsTheRegisteredClassButNotTwiceWithinFourMinutes() {
        // Passing false selects the restart path; the other test passes true and gets the crash
        // screen.
        CrashHandler.Companion.register(app, FirstWidgetActivity.class, false);
        crash(new IllegalStateException("boom"));

        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(RestartActivity.class.getName(), restart.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and during that it starts
        // the registered class and finishes itself.
        RestartActivity activity = Robolectric.buildActivity(RestartActivity.class, restart).setup().get();
        assertEquals(FirstWidgetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second crash straight after the first must start no activity at all.
        crash(new IllegalStateException("again"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void debugCrashShowsTheCrashScreen() {
        CrashHandler.Companion.register(app, FirstWidgetActivity.class, true);
        // The cause is a NullPointerException, so the shown trace must include the cause and not
        // only the outer exception.
        crash(new IllegalArgumentException("bad", new NullPointerException()));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        // The title is the exception's simple class name, with no package.
        assertEquals("IllegalArgumentException", ((TextView) activity.findViewById(R.id.tv_crash_title)).getText().toString());
        String trace = ((TextView) activity.findViewById(R.id.tv_crash_message)).getText().toString();
        assertTrue(trace.contains("java.lang.NullPointerException"));
    }
}
