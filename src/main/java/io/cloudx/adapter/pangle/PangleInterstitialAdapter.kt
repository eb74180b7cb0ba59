/*
 * Loads and shows a Pangle interstitial for one CloudX ad unit. load checks SDK initialization and
 * a placement ID resolved from serverExtras and adUnitId, then requests the ad asynchronously,
 * passing the adm markup only when it is non-empty. A loaded ad is stored and reported through
 * onAdLoaded. show must follow a successful load: it attaches an interaction listener that
 * forwards show, click and dismiss events, then presents the ad on the caller's activity. destroy
 * sets a volatile flag and drops the ad and listener so late callbacks do nothing.
 */
package io.cloudx.adapter.pangle

import android.os.Bundle

import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.toCloudXError

internal class PangleInterstitialAdapter(
    private val adUnitId: String,
    private val serverExtras: Bundle,
    private val adm: String,
    private var listener: CloudXInterstitialAdapterListener?,
    private val logger: CloudXLogger
) : CloudXInterstitialAdapter() {

    /**
     * Non-null from a successful onAdLoaded until destroy, and both isAdReady and show read it.
     */
    private var interstitialAd: PAGInterstitialAd? = null
    /**
     * Volatile because the load callback may run on a different thread from destroy.
     */
    @Volatile private var isDestroyed = false
    
    override fun isAdReady(): Boolean = interstitialAd != null

    override fun load(params: CloudXAdapterLoadParams) {
        if (!PAGSdk.isInitSuccess()) {
            logger.e("Pangle SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("Pangle SDK not initialized")
            )
            return
        }
        val pid = io.cloudx.adapter.pangle.resolvePlacementId(serverExtras, adUnitId)
        // A null or empty ID ends the load with an invalid-server-extras error and no Pangle
        // request.
        if (pid.isNullOrEmpty()) {
            val error = "Pangle placement ID is null or empty for ad unit: $adUnitId"
            logger.e(error)
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(error)
            )
            return
        }
        val placementId = pid
        logger.d("Loading interstitial ad for Pangle placement: $placementId (adUnit: $adUnitId)")

        val request = PAGInterstitialRequest().apply {
            // An empty adm leaves the request without an ad string.
            if (adm.isNotEmpty()) setAdString(adm)
        }
        PAGInterstitialAd.loadAd(placementId, request, object : PAGInterstitialAdLoadListener {
            override fun onAdLoaded(ad: PAGInterstitialAd?) {
                // After destroy, a loaded ad is neither stored nor reported.
                if (isDestroyed) return
                if (ad == null) {
                    val error = "Interstitial ad loaded but ad object is null for placement: $placementId"
                    logger.e(error)
                    listener?.onAdError(
                        CloudXErrorCode.ADAPTER_NO_FILL.toCloudXError("Pangle returned null interstitial ad")
                    )
                    return
                }
                logger.d("Interstitial ad loaded for Pangle placement: $placementId")
                interstitialAd = ad
                listener?.onAdLoaded()
            }
            override fun onError(code: Int, msg: String?) {
                val errorMsg = "Interstitial ad failed to load for Pangle placement $placementId: code=$code, message=$msg"
                logger.e(errorMsg)
                // The Pangle code is converted by toPangleCloudXError, while the raw code and
                // message only go to the log.
                listener?.onAdError(code.toPangleCloudXError(msg))
            }
        })
    }

    override fun show(params: CloudXAdapterShowParams) {
        // Resolved again only for log messages, and show goes ahead even if this comes back null.
        val placementId = io.cloudx.adapter.pangle.resolvePlacementId(serverExtras, adUnitId)
        logger.d("Attempting to show interstitial ad for Pangle placement: $placementId")
        // Copied to a local so the null check and the calls below use the same ad even if destroy
        // clears the field meanwhile.
        val ad = interstitialAd
        if (ad == null) {
            logger.w("Interstitial ad not ready to show for Pangle placement: $placementId")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Interstitial ad is not loaded or ready to play")
            )
            return
        }

        // Set at show time, and each call to show replaces the previous interaction listener.
        ad.setAdInteractionListener(object : PAGInterstitialAdInteractionListener {
            override fun onAdShowed() {
                logger.d("Interstitial ad showed for Pangle placement: $placementId")
                // Each Pangle show counts as both a display and an impression.
                listener?.onAdDisplayed()
                listener?.onAdImpression()
            }
            override fun onAdClicked() {
                logger.d("Interstitial ad clicked for Pangle placement: $placementId")
                listener?.onAdClicked()
            }
            override fun onAdDismissed() {
                logger.d("Interstitial ad hidden for Pangle placement: $placementId")
                listener?.onAdHidden()
            }
        })

        logger.d("Showing interstitial ad for Pangle placement: $placementId")
        // Only the interaction listener above reports what happens after this call.
        ad.show(params.activity)
    }

    override fun destroy() {
        logger.d("Destroying interstitial ad")
        // Set first so that a load callback still in flight drops its ad.
        isDestroyed = true
        // Detached so the shown ad stops forwarding events once the adapter is destroyed.
        interstitialAd?.setAdInteractionListener(null)
        interstitialAd = null
        listener = null
    }
}
