package io.cloudx.sdk.adapter

import io.cloudx.sdk.CloudXError

/** What an adapter initializer reports back. */
interface CloudXAdapterInitListener {
    fun onInitialized()
    fun onInitializationFailed(error: CloudXError)
}
