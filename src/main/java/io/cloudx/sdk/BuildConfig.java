package io.cloudx.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.cloudx.sdk";
  public static final String BUILD_TYPE = "release";
  public static final int ADAPTER_API_VERSION = 1;
  public static final String SDK_VERSION_NAME = "4.1.5";
  public static final int SDK_VERSION_CODE = 4001005;
}
