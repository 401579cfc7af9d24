package com.galnobex.app;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener: every test boots a new MyApplication, which registers the crash handler and refuses
 * to register twice in one process, so the handler of the previous test is dropped first.
 */
public class CrashHandlerReset extends RunListener {
    @Override
    public void testStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
