package io.cloudx.sdk

/**
 * What an initialized SDK hands to [CloudXInitializationListener.onInitialized].
 */
interface CloudXSdkConfiguration
