/*
 * Carries what an adapter needs to produce bid extras for one ad unit and ad format, with the
 * listener to report to and a component logger. The version getters return the shared SDK
 * constants.
 */
package io.cloudx.sdk.internal.adapter

import android.content.Context
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasListener
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams

internal class BidExtrasParamsImpl(
    override val context: Context,
    override val adUnitId: String,
    override val adFormat: CloudXAdFormat,
    override val listener: CloudXAdapterBidExtrasListener,
    override val logger: CloudXLogger,
) : CloudXAdapterBidExtrasParams {
    override val sdkVersion: String
        get() = SDK_VERSION
    override val sdkVersionCode: Int
        get() = SDK_VERSION_CODE
}
