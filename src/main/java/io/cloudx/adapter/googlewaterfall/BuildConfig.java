package io.cloudx.adapter.googlewaterfall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.cloudx.adapter.googlewaterfall";
  public static final String BUILD_TYPE = "release";
  public static final int MINIMUM_SDK_VERSION_CODE = 4001000;
  public static final String MINIMUM_SDK_VERSION_NAME = "4.1.0";
  public static final String GOOGLE_ADS_SDK_VERSION_NAME = "25.1.0";
  public static final String ADAPTER_VERSION_NAME = "25.1.0.0";
}
