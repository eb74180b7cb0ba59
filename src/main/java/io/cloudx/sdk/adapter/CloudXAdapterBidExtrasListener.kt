package io.cloudx.sdk.adapter

import io.cloudx.sdk.CloudXError

/** What a bid request extras provider reports back. */
interface CloudXAdapterBidExtrasListener {
    fun onExtrasProvided(extras: Map<String, String>)
    fun onExtrasProvisionFailed(error: CloudXError)
}
