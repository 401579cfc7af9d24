/*
 * Holds fixed build settings as static constants: the application id, a release build type,
 * version code 142 with name "1.4.2", logging on, and crash reporting and debug off.
 */
package com.galnobex.app;

public final class AppConfig {
  public static final String applicationId = "com.galnobex.app";
  public static final String buildType = "release";
  public static final int versionCode = 142;
  public static final String versionName = "1.4.2";
  public static final boolean logEnabled = true;
  public static final boolean crashReportEnabled = false;
  public static final boolean debugEnabled = false;
}
