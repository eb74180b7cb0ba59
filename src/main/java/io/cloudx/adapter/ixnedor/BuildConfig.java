package io.cloudx.adapter.ixnedor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.cloudx.adapter.ixnedor";
  public static final String BUILD_TYPE = "release";
  public static final int MINIMUM_SDK_VERSION_CODE = 4000000;
  public static final String MINIMUM_SDK_VERSION_NAME = "4.0.0";
  public static final String IXNEDOR_SDK_VERSION_NAME = "1.0.0";
  public static final String ADAPTER_VERSION_NAME = "1.0.0.0";
}
