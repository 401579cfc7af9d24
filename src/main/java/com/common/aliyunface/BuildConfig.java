package com.common.aliyunface;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.common.aliyunface";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 11;

  public static final String VERSION_NAME = "1.1";
}
