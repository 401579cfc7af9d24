package com.galnobex.app.ui.me.activity;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.galnobex.app.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Tests of the settings area. utilcode's ActivityUtils keeps the application and activities it first saw in
 * static state; here it follows this test's application, and forgets it afterwards so that later tests find
 * their own activities again.
 */
public abstract class SetTestBase extends AppTestBase {

    @Before
    public void followThisApp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetThisApp() throws ClassNotFoundException {
        ReflectionHelpers.callStaticMethod(Class.forName("com.blankj.utilcode.util.UtilsBridge"), "unInit",
                ClassParameter.from(Application.class, RuntimeEnvironment.getApplication()));
    }
}
