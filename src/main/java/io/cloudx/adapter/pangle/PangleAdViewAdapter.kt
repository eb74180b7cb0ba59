/*
 * Loads a Pangle banner for one CloudX ad unit and reports its lifecycle to a CloudX listener.
 * load first checks that the Pangle SDK finished initializing and resolves a placement ID from
 * serverExtras and adUnitId. It then maps the CloudX size to a Pangle size and requests the ad
 * with the adm markup, with the result arriving asynchronously in a load listener. On success, an
 * interaction listener forwards show, click and dismiss events, and the banner view goes to the
 * CloudX listener. destroy sets a volatile flag and clears the listener and ad so that late
 * callbacks are dropped.
 */
package io.cloudx.adapter.pangle

import android.os.Bundle

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.toCloudXError

internal class PangleAdViewAdapter(
    private val adUnitId: String,
    private val serverExtras: Bundle,
    private val adm: String,
    private val adViewSize: CloudXAdViewSize,
    private var listener: CloudXAdViewAdapterListener?,
    private val logger: CloudXLogger
) : CloudXAdViewAdapter() {

    /**
     * Set only in onAdLoaded when a non-null ad arrives, and kept even when its bannerView is
     * null, so destroy still releases it.
     */
    private var bannerAd: PAGBannerAd? = null
    /**
     * Volatile because Pangle callbacks may run on a different thread from destroy; onAdLoaded
     * reads it before anything else.
     */
    @Volatile private var isDestroyed = false

    override fun load(params: CloudXAdapterLoadParams) {
        if (!PAGSdk.isInitSuccess()) {
            logger.e("Pangle SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("Pangle SDK not initialized")
            )
            return
        }
        val pid = resolvePlacementId(serverExtras, adUnitId)
        // A null or empty ID ends the load with an invalid-server-extras error before any Pangle
        // request is made.
        if (pid.isNullOrEmpty()) {
            val msg = "Pangle placement ID is null or empty for ad unit: $adUnitId"
            logger.e(msg)
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(msg)
            )
            return
        }
        // The isNullOrEmpty contract smart-casts pid to a non-null String here.
        val placementId = pid
        logger.d("Loading banner ad for Pangle placement: $placementId (adUnit: $adUnitId)")

        // Translate CloudX sizes -> Pangle sizes
        val bannerSize = when (adViewSize) {
            // standard gives 320x50 and MREC gives 300x250, while any other CloudX size falls back
            // to 320x50.
            CloudXAdViewSize.standard -> PAGBannerSize.BANNER_W_320_H_50
            CloudXAdViewSize.MREC -> PAGBannerSize.BANNER_W_300_H_250
            else -> PAGBannerSize.BANNER_W_320_H_50
        }

        val request = PAGBannerRequest(bannerSize).apply {
            setAdString(adm)
        }

        PAGBannerAd.loadAd(placementId, request, object : PAGBannerAdLoadListener {
            override fun onAdLoaded(ad: PAGBannerAd?) {
                // A load that completes after destroy is destroyed on the spot instead of being
                // stored, and no listener is called.
                if (isDestroyed) {
                    ad?.destroy()
                    return
                }
                if (ad == null) {
                    val error = "Banner ad loaded but ad object is null for placement: $placementId"
                    logger.e(error)
                    listener?.onAdError(
                        CloudXErrorCode.ADAPTER_NO_FILL.toCloudXError("Pangle returned null banner ad")
                    )
                    return
                }
                logger.d("Banner ad loaded for Pangle placement: $placementId")
                bannerAd = ad

                // Attached before the view is handed over, so a show that happens as soon as the
                // host adds the view is still reported.
                ad.setAdInteractionListener(object : PAGBannerAdInteractionListener {
                    override fun onAdShowed() {
                        logger.d("Banner ad showed for Pangle placement: $placementId")
                        // Each Pangle show counts as both a display and an impression.
                        listener?.onAdDisplayed()
                        listener?.onAdImpression()
                    }
                    override fun onAdClicked() {
                        logger.d("Banner ad clicked for Pangle placement: $placementId")
                        listener?.onAdClicked()
                    }
                    override fun onAdDismissed() {
                        logger.d("Banner ad dismissed for Pangle placement: $placementId")
                        listener?.onAdHidden()
                    }
                })

                val view = ad.bannerView
                if (view != null) {
                    listener?.onAdLoaded(view)
                } else {
                    val error = "Pangle onAdLoaded fired but bannerView was null (placement: $placementId)"
                    logger.e(error)
                    listener?.onAdError(
                        CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE.toCloudXError(error)
                    )
                }
            }

            // The Pangle code is converted by toPangleCloudXError, while the raw code and message
            // only go to the log.
            override fun onError(code: Int, msg: String?) {
                val errorMsg = "Banner ad failed to load for Pangle placement $placementId: code=$code, message=$msg"
                logger.e(errorMsg)
                listener?.onAdError(
                    code.toPangleCloudXError(msg) 
                )
            }
        })
    }

    override fun destroy() {
        logger.d("Destroying banner ad")
        // Set first so that an onAdLoaded still in flight sees it and destroys its ad rather than
        // keeping it.
        isDestroyed = true
        bannerAd?.apply {
            // Detached before destroying, so no more show, click or dismiss events are forwarded
            // from this ad.
            setAdInteractionListener(null)
            destroy()
        }
        bannerAd = null
        // With listener null, every remaining listener?. call in a late callback does nothing.
        listener = null
    }
}
