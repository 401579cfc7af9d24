package com.galnobex.app;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Surefire listener. Before the run: points the app and the API server stand-in at a free port of this
 * machine (the default port may be taken by another run). Before each test: every test boots a new
 * MyApplication, which registers the crash handler and refuses to register twice in one process, so the
 * handler of the previous test is dropped.
 */
public class TestRunListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws IOException {
        if (System.getProperty("galnobex.api.base") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("galnobex.api.base", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
    }

    @Override
    public void testStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
