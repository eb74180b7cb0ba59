/*
 * Refuses every fullscreen request: load and show each report an invalid-configuration error to
 * the listener, and the adapter never reports itself ready.
 */
package io.cloudx.adapter.googlewaterfall

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.toCloudXError

internal class GoogleWaterfallInterstitialAdapter(
    private var listener: CloudXInterstitialAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXInterstitialAdapter() {

    override fun load(params: CloudXAdapterLoadParams) {
        logger.w("Interstitial load requested but googleWaterfall does not support fullscreen")
        // The error goes out synchronously from load; with a null listener, as after destroy,
        // nothing is reported.
        listener?.onAdError(
            CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION.toCloudXError(
                message = "googleWaterfall supports banner/MREC only",
            ),
        )
    }

    override fun show(params: CloudXAdapterShowParams) {
        listener?.onAdError(
            CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION.toCloudXError(
                message = "googleWaterfall supports banner/MREC only",
            ),
        )
    }

    /**
     * Always false, since no load ever succeeds.
     */
    override fun isAdReady(): Boolean = false

    override fun destroy() {
        // Clearing the listener silences any later load or show call.
        listener = null
    }
}
