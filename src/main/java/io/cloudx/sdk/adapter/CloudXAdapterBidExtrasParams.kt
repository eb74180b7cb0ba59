/*
 * Names the ad unit and format that extras are wanted for, and the listener that receives the
 * extras or a failure.
 */
package io.cloudx.sdk.adapter

import io.cloudx.sdk.CloudXAdFormat

/** Parameters for [CloudXAdapterBidRequestExtrasProvider.provideExtras]. */
interface CloudXAdapterBidExtrasParams : CloudXAdapterParams {
    val adUnitId: String
    val adFormat: CloudXAdFormat
    val listener: CloudXAdapterBidExtrasListener
}
