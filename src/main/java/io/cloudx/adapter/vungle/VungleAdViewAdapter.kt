/*
 * Loads a Vungle banner or MREC and translates Vungle's banner callbacks into events on the host's
 * adapter listener. load first checks that Vungle is initialized and that a placement ID exists.
 * It then builds a VungleBannerView of the mapped size, attaches a listener and starts loading the
 * bid markup. onAdLoaded hands that stored view to the host. destroy detaches the view's listener,
 * finishes the ad and drops both the view and the host listener, so the fields are only meaningful
 * between load and destroy.
 */
package io.cloudx.adapter.vungle

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.vungle.ads.BannerAdListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleBannerView
import com.vungle.ads.VungleError

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.toCloudXError

/**
 * Holds one banner per instance. The listener parameter is copied into a mutable field so destroy
 * can clear it.
 */
internal class VungleAdViewAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private val adViewSize: CloudXAdViewSize,
    listener: CloudXAdViewAdapterListener?,
    private val logger: CloudXLogger
) : CloudXAdViewAdapter() {

    private companion object {
        @Deprecated("Only for logs.")
        const val AdapterAdFormat = "CloudXAdViewAdapter"
    }

    /**
     * Set in load before loading starts and read by onAdLoaded; it is null before load and after
     * destroy.
     */
    private var bannerView: VungleBannerView? = null

    private var listener: CloudXAdViewAdapterListener? = listener

    override fun load(params: CloudXAdapterLoadParams) {
        if (!VungleAds.isInitialized()) {
            logger.e("Vungle SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("Vungle SDK not initialized")
            )
            return
        }

        val placementId = serverExtras.getVunglePlacementId()
        if (placementId.isNullOrEmpty()) {
            logger.e("Vungle placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Vungle placement ID is null or empty")
            )
            return
        }

        logger.d("Loading banner ad for Vungle placement: $placementId")

        // Standard maps to BANNER and MREC to MREC; any other size falls back to BANNER rather
        // than failing.
        val adSize = when (adViewSize) {
            CloudXAdViewSize.Standard -> VungleAdSize.BANNER
            CloudXAdViewSize.MREC -> VungleAdSize.MREC
            else -> VungleAdSize.BANNER
        }

        // Stored before loading so the listener callbacks can reach the view
        val view = VungleBannerView(context, placementId, adSize)
        bannerView = view
        view.apply {
            // The listener's current value is captured by the created callbacks, so clearing the
            // field later does not change what they call. This is why destroy also removes
            // adListener from the view.
            adListener = createAdListener(placementId, listener)
            setAdapterAdFormat(AdapterAdFormat)
            logger.d("Starting to load banner ad for Vungle placement: $placementId")
            // adm is the bid markup; the load result arrives later through the listener callbacks.
            load(adm)
        }
    }

    private fun createAdListener(
        placementId: String,
        listener: CloudXAdViewAdapterListener?
    ): BannerAdListener {
        return object : BannerAdListener {
            override fun onAdClicked(ad: BaseAd) {
                logger.d("Banner ad clicked for Vungle placement: $placementId")
                listener?.onAdClicked()
            }

            override fun onAdEnd(ad: BaseAd) {
                logger.d("Banner ad ended for Vungle placement: $placementId")
                listener?.onAdHidden()
            }

            override fun onAdFailedToLoad(ad: BaseAd, error: VungleError) {
                logger.e("Banner ad failed to load for Vungle placement $placementId with error: ${error.errorMessage} (${error.code})")
                listener?.onAdError(error.convertToCloudXError())
            }

            override fun onAdFailedToPlay(ad: BaseAd, error: VungleError) {
                logger.e("Banner ad failed to play for Vungle placement $placementId with error: ${error.errorMessage} (${error.code})")
                // Play failures pass true to convertToCloudXError, while load failures use its
                // default argument.
                listener?.onAdError(error.convertToCloudXError(true))
            }

            override fun onAdImpression(ad: BaseAd) {
                logger.d("Banner ad impression logged for Vungle placement: $placementId")
                // Vungle's single impression callback drives both the displayed and the impression
                // events, in that order.
                listener?.onAdDisplayed()
                listener?.onAdImpression()
            }

            override fun onAdLeftApplication(ad: BaseAd) {
                logger.d("Banner ad left application for Vungle placement: $placementId")
            }

            override fun onAdLoaded(ad: BaseAd) {
                logger.d("Banner ad loaded for Vungle placement: $placementId")
                // bannerView is read when the callback fires, not captured. If destroy ran first
                // it is null, and this is reported as an invalid load state rather than handing a
                // missing view to the host.
                val vungleBanner = bannerView
                if (vungleBanner != null) {
                    vungleBanner.setGravity(Gravity.CENTER)
                    listener?.onAdLoaded(vungleBanner)
                } else {
                    val errorMsg = "Vungle onAdLoaded fired but bannerView was null (placement: $placementId)"
                    logger.e(errorMsg)
                    listener?.onAdError(CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE.toCloudXError(errorMsg))
                }
            }

            override fun onAdStart(ad: BaseAd) {
                logger.d("Banner ad started for Vungle placement: $placementId")
            }
        }
    }

    override fun destroy() {
        val placementId = serverExtras.getVunglePlacementId()
        logger.d("Destroying banner ad for Vungle placement: $placementId")
        bannerView?.apply {
            // Detaching first means any callback the view fires from here on has no listener to
            // reach.
            adListener = null
            finishAd()
        }
        bannerView = null
        listener = null
    }
}
