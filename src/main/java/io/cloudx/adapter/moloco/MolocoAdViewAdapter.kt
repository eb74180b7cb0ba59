/*
 * Adapts Moloco banner and MREC ads to the CloudX ad-view adapter contract. load first checks that
 * the Moloco SDK is initialized and that a placement ID exists, then asks Moloco to create the ad.
 * The create callback stores the banner and loads the adm markup, using one BannerListener as both
 * the load and the show listener. BannerListener passes Moloco's events on to the CloudX listener.
 * destroy sets isDestroyed, detaches and destroys the banner and drops the listener, so later
 * events forward nothing.
 */
package io.cloudx.adapter.moloco

import android.content.Context
import android.os.Bundle
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.toCloudXError

class MolocoAdViewAdapter(
    private val context: Context,
    private val adUnitId: String,
    private val serverExtras: Bundle,
    private val adm: String,
    private val adViewSize: CloudXAdViewSize,
    private var listener: CloudXAdViewAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXAdViewAdapter() {

    /**
     * Assigned only by the create callback, and only when the adapter is not destroyed;
     * onAdLoadSuccess reads it to hand the view to the CloudX listener.
     */
    private var banner: Banner? = null
    /**
     * Lets a create callback that arrives after destroy tell that the adapter has already been
     * torn down.
     */
    private var isDestroyed = false

    override fun destroy() {
        val placementId = serverExtras.getMolocoPlacementId()
        logger.d("Destroying $adViewSize ad for Moloco placement: $placementId")
        // Set before teardown so that a create callback arriving later destroys its banner instead
        // of storing it.
        isDestroyed = true
        banner?.setAdShowListener(null)
        banner?.destroy()
        banner = null
        // Once this is null, every later BannerListener event becomes a no-op through the safe
        // calls.
        listener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // Returns ADAPTER_NOT_INITIALIZED without calling Moloco at all.
        if (!Moloco.isInitialized()) {
            logger.e("Moloco SDK not initialized")
            listener?.onAdError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("Moloco SDK not initialized"))
            return
        }

        val placementId = serverExtras.getMolocoPlacementId()
        // Treats both a null ID and an empty ID as missing.
        if (placementId.isNullOrEmpty()) {
            logger.e("Moloco placement ID is null or empty")
            listener?.onAdError(CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Moloco placement ID is null or empty"))
            return
        }

        logger.d("Loading $adViewSize ad for Moloco placement: $placementId")

        // Both create calls share this callback. It has three outcomes: report an error, discard
        // the banner after destroy, or store and load it.
        val bannerCreateCallback = { banner: Banner?, createError: MolocoAdError.AdCreateError? ->
            if (banner == null) {
                // Uses a generic internal error when Moloco reports no create error.
                val error = createError?.toCloudXError()
                    ?: CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError("Moloco failed to create banner")

                logger.e("Banner ad create failed for Moloco placement $placementId: ${error.message}")
                listener?.onAdError(error)
            } else if (isDestroyed) {
                // Releases a banner created after destroy instead of attaching it.
                banner.destroy()
            } else {
                // Stored before load so that onAdLoadSuccess can find it.
                this@MolocoAdViewAdapter.banner = banner
                // The same object serves as the show listener and the load listener, so both share
                // one placementId.
                val listener = createListener(placementId)
                banner.setAdShowListener(listener)
                banner.load(adm, listener)
            }
        }
        // MREC uses createMREC; every other size goes through createBanner.
        if (adViewSize == CloudXAdViewSize.MREC) {
            Moloco.createMREC(
                molocoMediationInfo,
                placementId,
                null,
                bannerCreateCallback
            )
        } else {
            Moloco.createBanner(
                molocoMediationInfo,
                placementId,
                null,
                bannerCreateCallback
            )
        }
    }

    private fun createListener(placementId: String) = BannerListener(placementId)

    /**
     * An inner class, so it reads the adapter's current banner and listener when each event
     * arrives.
     */
    private inner class BannerListener(private val placementId: String) : AdLoad.Listener, BannerAdShowListener {

        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
            logger.d("Banner ad loaded for Moloco placement: $placementId")
            // The local copy lets the null check smart-cast the mutable field.
            val banner = banner
            if (banner != null) {
                listener?.onAdLoaded(banner)
            } else {
                val error = "Moloco onAdLoadSuccess fired but banner was null (placement: $placementId)"
                logger.e(error)
                listener?.onAdError(CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE.toCloudXError(error))
            }
        }

        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
            logger.e("Banner ad load failed for Moloco placement $placementId: ${molocoAdError.description}")
            listener?.onAdError(molocoAdError.toCloudXError())
        }

        // One show success is reported as both display and impression, in that order.
        override fun onAdShowSuccess(molocoAd: MolocoAd) {
            logger.d("Banner ad displayed for Moloco placement: $placementId")
            listener?.onAdDisplayed()
            listener?.onAdImpression()
        }

        override fun onAdShowFailed(molocoAdError: MolocoAdError) {
            logger.e("Banner ad show failed for Moloco placement $placementId: ${molocoAdError.description}")
            listener?.onAdError(molocoAdError.toCloudXError(true))
        }

        override fun onAdHidden(molocoAd: MolocoAd) {
            logger.d("Banner ad hidden for Moloco placement: $placementId")
            listener?.onAdHidden()
        }

        override fun onAdClicked(molocoAd: MolocoAd) {
            logger.d("Banner ad clicked for Moloco placement: $placementId")
            listener?.onAdClicked()
        }
    }
}
