/*
 * Answers rewarded requests with the same invalid-configuration error through the stored listener
 * and never calls a network SDK. The load and show params are ignored. No load state is kept, so
 * show reports the error even without a prior load.
 */
package io.cloudx.adapter.googlewaterfall

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.toCloudXError

/**
 * Stub rewarded adapter for the `googleWaterfall` adapter key.
 *
 * `googleWaterfall` serves banner/MREC inventory only, so load and show
 * report an invalid-configuration error instead of loading an ad.
 */
internal class GoogleWaterfallRewardedAdapter(
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXRewardedAdapter() {

    /**
     * Constant: no call on this adapter ever changes it.
     */
    override fun isAdReady(): Boolean = false

    override fun load(loadParams: CloudXAdapterLoadParams) {
        logger.w("Rewarded load requested but googleWaterfall does not support fullscreen")
        listener?.onAdError(
            CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION.toCloudXError(
                message = "googleWaterfall supports banner/MREC only",
            )
        )
    }

    override fun show(showParams: CloudXAdapterShowParams) {
        listener?.onAdError(
            CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION.toCloudXError(
                message = "googleWaterfall supports banner/MREC only",
            )
        )
    }

    /**
     * After the listener is dropped, later load or show calls still run but report nothing.
     */
    override fun destroy() {
        listener = null
    }
}
