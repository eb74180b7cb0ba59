package io.cloudx.sdk

/**
 * Told once [CloudX.initialize] has finished or failed.
 */
interface CloudXInitializationListener {
    fun onInitialized(configuration: CloudXSdkConfiguration)
    fun onInitializationFailed(error: CloudXError)
}
