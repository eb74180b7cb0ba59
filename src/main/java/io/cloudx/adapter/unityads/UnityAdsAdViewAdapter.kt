/*
 * Loads and tracks one Unity Ads banner per adapter, using a placement ID from server extras and
 * the bid markup. load checks SDK state and placement, maps the CloudX size to a Unity banner
 * size, and wires show events to the CloudX listener. The loaded banner is stored in bannerAd and
 * announced on the main thread through notifyAdLoaded. That method rechecks the destroyed flag and
 * banner identity, because destroy or expiry can run in between. destroy drops the listener and
 * the banner, so later events are skipped.
 */
package io.cloudx.adapter.unityads

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.unity3d.ads.BannerAd
import com.unity3d.ads.BannerConfiguration
import com.unity3d.ads.BannerShowListener
import com.unity3d.ads.BannerSize
import com.unity3d.ads.LoadListener
import com.unity3d.ads.MediationInfo
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.toCloudXError as sdkToCloudXError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Unity Ads banner ad adapter.
 *
 * Maps [CloudXAdViewSize] to Unity's [BannerSize],
 * passing server-side bidding markup ([adm]) as AdMarkup.
 */
internal class UnityAdsAdViewAdapter(
    private val serverExtras: Bundle,
    private val adm: String,
    private val adViewSize: CloudXAdViewSize,
    private var listener: CloudXAdViewAdapterListener?,
    private val logger: CloudXLogger,
    private val sdkVersion: String,
) : CloudXAdViewAdapter() {

    /**
     * Moves the loaded-ad notification onto the main thread, whatever thread the Unity load
     * callback runs on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set by destroy and cleared at the start of each load; the load callback and notifyAdLoaded
     * both read it to drop results that arrive after destroy.
     */
    private val destroyed = AtomicBoolean(false)

    /**
     * Holds the latest loaded banner; expiry and destroy set it to null, which turns a pending
     * notifyAdLoaded into a no-op.
     */
    private var bannerAd: BannerAd? = null

    override fun load(params: CloudXAdapterLoadParams) {
        // Clearing the flag lets the same adapter load again after destroy, though the listener
        // stays null from then on.
        destroyed.set(false)

        if (!UnityAds.isInitialized()) {
            logger.e("Unity Ads SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.sdkToCloudXError("Unity Ads SDK not initialized")
            )
            return
        }

        val placementId = serverExtras.getUnityAdsPlacementId()
        if (placementId.isNullOrEmpty()) {
            logger.e("Unity Ads placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.sdkToCloudXError("Unity Ads placement ID is null or empty")
            )
            return
        }

        logger.d("Loading banner ad for Unity Ads placement: $placementId")

        // For example, standard becomes 320 by 50 and MREC becomes 300 by 250; any other size
        // passes its own w and h through unchanged.
        val unitySize = when (adViewSize) {
            CloudXAdViewSize.standard -> BannerSize(320, 50)
            CloudXAdViewSize.MREC -> BannerSize(300, 250)
            else -> BannerSize(adViewSize.w, adViewSize.h)
        }

        val showListener = object : BannerShowListener {
            override fun onClicked(bannerAd: BannerAd) {
                logger.d("Banner ad clicked for Unity Ads placement: $placementId")
                listener?.onAdClicked()
            }

            override fun onFailedToShow(bannerAd: BannerAd, unityAdsError: UnityAdsError) {
                logger.e("Banner ad failed to show for Unity Ads placement $placementId: ${unityAdsError.message}")
                listener?.onAdError(unityAdsError.toCloudXError())
            }

            override fun onImpression(bannerAd: BannerAd) {
                logger.d("Banner ad shown for Unity Ads placement: $placementId")
                // The single Unity impression event becomes a displayed call followed by an
                // impression call.
                listener?.onAdDisplayed()
                listener?.onAdImpression()
            }
        }

        val bannerConfig = BannerConfiguration.Builder(placementId, unitySize, showListener)
            .withAdMarkup(adm)
            .withMediationInfo(mediationInfo())
            .build()

        BannerAd.load(bannerConfig, object : LoadListener<BannerAd> {
            override fun onAdLoaded(ad: BannerAd?, error: UnityAdsError?) {
                // Success needs a non-null ad and no error; any other combination goes to the
                // failure branch.
                if (ad != null && error == null) {
                    logger.d("Banner ad loaded for Unity Ads placement: $placementId")
                    if (destroyed.get()) {
                        logger.d(
                            "Ignoring loaded banner after adapter destroy for Unity Ads placement: $placementId"
                        )
                        return
                    }
                    bannerAd = ad
                    ad.setOnAdExpired { expiredAd ->
                        onBannerExpired(
                            placementId,
                            expiredAd
                        )
                    }
                    // Posting delivers onAdLoaded on the main thread; the identity check then
                    // ignores this ad if expiry or a later load has cleared or replaced bannerAd.
                    mainHandler.post { notifyAdLoaded(ad) }
                } else {
                    logger.e("Banner ad failed to load for Unity Ads placement $placementId: ${error?.message}")
                    // A missing Unity error, such as a null ad with a null error, falls back to an
                    // internal error with a fixed message.
                    listener?.onAdError(
                        error?.let { it.toCloudXError() }
                            ?: CloudXErrorCode.ADAPTER_INTERNAL_ERROR.sdkToCloudXError("[Unity Ads] Unknown load error")
                    )
                }
            }
        })
    }

    override fun destroy() {
        val placementId = serverExtras.getUnityAdsPlacementId()
        logger.d("Destroying banner ad for Unity Ads placement: $placementId")
        destroyed.set(true)
        bannerAd = null
        listener = null
    }

    internal fun notifyAdLoaded(ad: BannerAd) {
        if (destroyed.get()) return
        if (bannerAd !== ad) return
        listener?.onAdLoaded(ad.view)
    }

    private fun onBannerExpired(placementId: String, ad: BannerAd) {
        logger.d("Banner ad expired for Unity Ads placement: $placementId")
        bannerAd = null
    }

    private fun mediationInfo(): MediationInfo =
        MediationInfo("cloudx", sdkVersion, "4.17.0.0")
}
