/*
 * Carries the network's server settings, the test-mode flag and the listener for the outcome of
 * initialization.
 */
package io.cloudx.sdk.adapter

import android.os.Bundle

/** Parameters for [CloudXAdapterInitializer.initialize]. */
interface CloudXAdapterInitParams : CloudXAdapterParams {
    val serverExtras: Bundle
    val testMode: Boolean
    val listener: CloudXAdapterInitListener
}
