/*
 * Adapts a RenlaRix native ad to the CloudX native adapter interface. load reads the placement ID
 * from the server extras, creates the ad, attaches a listener, then loads from the bid token if
 * one is present and otherwise loads normally. The listener forwards clicks, errors, expiry,
 * no-fill and rendering to the CloudX listener. An expiry flag is shared with each loaded ad
 * wrapper, and destroy drops both the ad and the listener.
 */
package io.cloudx.adapter.renlarix

import android.content.Context
import android.os.Bundle
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixNativeAd
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.toCloudXError
import java.util.concurrent.atomic.AtomicBoolean

class RenlaRixNativeAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String?,
    private var listener: CloudXNativeAdAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXNativeAdAdapter() {

    private var nativeAd: RenlaRixNativeAd? = null
    /**
     * Reset to false on each load and set to true by onAdExpired; this same instance is passed to
     * every RenlaRixCloudXNativeAd this adapter builds.
     */
    private val expired = AtomicBoolean(false)

    override fun destroy() {
        val placementId = serverExtras.getRenlaRixPlacementId()
        logger.d("Destroying native ad for RenlaRix placement: $placementId")
        nativeAd?.setListener(null)
        nativeAd?.unregisterViews()
        nativeAd = null
        // With listener null, every listener?. call in the callbacks does nothing after destroy.
        listener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        val placementId = serverExtras.getRenlaRixPlacementId()
        // A missing or empty ID reports an invalid-server-extras error and creates no ad.
        if (placementId.isNullOrEmpty()) {
            logger.e("RenlaRix placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "RenlaRix placement ID is null or empty"
                )
            )
            return
        }

        logger.d("Loading native ad for RenlaRix placement: $placementId")
        // Clears any expiry left from an earlier load so the new ad starts unexpired.
        expired.set(false)

        val ad = RenlaRixNativeAd(context, placementId)
        // Stored before loading so that onAdLoaded can find it; a second load replaces it.
        nativeAd = ad
        ad.setListener(createListener(placementId))

        val bidToken = adm
        // A blank adm such as "  " counts as no token and falls back to loadAd.
        if (!bidToken.isNullOrBlank()) {
            ad.loadAdFromBiddingToken(bidToken)
        } else {
            ad.loadAd()
        }
    }

    private fun createListener(placementId: String) = object : RenlaRixNativeAd.Listener {
        override fun onAdClicked() {
            logger.d("Native ad clicked for RenlaRix placement: $placementId")
            listener?.onAdClicked()
        }

        override fun onAdError(error: AdError) {
            logger.e("Native ad error for RenlaRix placement $placementId: ${error.name}")
            listener?.onAdError(error.toCloudXError())
        }

        override fun onAdExpired() {
            logger.d("Native ad expired for RenlaRix placement: $placementId")
            expired.set(true)
            listener?.onAdExpired()
        }

        override fun onAdLoaded() {
            val ad = nativeAd
            // nativeAd is null here if destroy ran before the load finished, so an internal error
            // is sent instead.
            if (ad == null) {
                listener?.onAdError(
                    CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                        "Native ad reference lost after load"
                    )
                )
                return
            }

            logger.d("Native ad loaded for RenlaRix placement: $placementId")
            val cloudXNativeAd = RenlaRixCloudXNativeAd(
                renlaRixNativeAd = ad,
                expired = expired,
                logger = logger,
            ) {
                // Reports whether this ad is still the current one; it becomes false after
                // destroy, or after a later load replaces nativeAd.
                nativeAd === ad
            }
            listener?.onNativeAdLoaded(cloudXNativeAd)
        }

        override fun onAdNotFilled() {
            logger.d("Native ad not filled for RenlaRix placement: $placementId")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NO_FILL.toCloudXError("RenlaRix native not filled")
            )
        }

        override fun onAdRendered() {
            logger.d("Native ad rendered for RenlaRix placement: $placementId")
            // Rendering, not loading, is what is reported as the impression.
            listener?.onAdImpression()
        }
    }
}
