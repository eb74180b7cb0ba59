package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXSdkConfiguration

/** The configuration an initialized SDK reports. */
internal object CXSdkConfiguration : CloudXSdkConfiguration
