/*
 * Wraps a Unity Ads interstitial behind the CloudX interstitial adapter contract. load checks that
 * Unity Ads is initialized and that the server extras carry a placement ID, then asks Unity Ads to
 * load the bid markup. The loaded ad is kept in a field that isAdReady and show read, and that
 * expiry or destroy clear. show plays the stored ad and turns Unity show callbacks into CloudX
 * listener events. load must succeed before show, otherwise show reports a not-ready error.
 */
package io.cloudx.adapter.unityads

import android.os.Bundle
import com.unity3d.ads.InterstitialAd
import com.unity3d.ads.InterstitialShowListener
import com.unity3d.ads.LoadConfiguration
import com.unity3d.ads.LoadListener
import com.unity3d.ads.MediationInfo
import com.unity3d.ads.ShowConfiguration
import com.unity3d.ads.ShowFinishState
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener

internal class UnityAdsInterstitialAdapter(
    private val serverExtras: Bundle,
    private val adm: String,
    private var listener: CloudXInterstitialAdapterListener?,
    private val logger: CloudXLogger,
    private val sdkVersion: String
) : CloudXInterstitialAdapter() {

    /**
     * Set only by a successful load callback and cleared by the expiry callback or by destroy, so
     * non-null means an ad is held for show.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Rebuilt on every access, tagging each load with the mediation name, the host SDK version and
     * AdapterVersion.
     */
    private val mediationInfo: MediationInfo
        get() = MediationInfo("cloudx", sdkVersion, AdapterVersion)

    override fun destroy() {
        logger.d("Destroying interstitial ad")
        interstitialAd = null
        // Once the listener is null, Unity callbacks that arrive later still run but reach no
        // CloudX listener, because every listener call here is a safe call.
        listener = null
    }

    override fun isAdReady(): Boolean {
        // True from a successful load until the expiry callback or destroy clears the stored ad.
        return interstitialAd != null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // Initialization is checked first, so a missing placement ID is not reported while the SDK
        // is uninitialized; each early exit sends exactly one error and never calls Unity Ads.
        if (!UnityAds.isInitialized()) {
            logger.e("Unity Ads SDK not initialized")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_NOT_INITIALIZED,
                    "Unity Ads SDK not initialized"
                )
            )
            return
        }

        val placementId = serverExtras.getUnityAdsPlacementId()
        // A missing ID and an empty ID are both rejected with ADAPTER_INVALID_SERVER_EXTRAS.
        if (placementId.isNullOrEmpty()) {
            logger.e("Unity Ads placement ID is null or empty")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS,
                    "Unity Ads placement ID is null or empty"
                )
            )
            return
        }

        logger.d("Loading interstitial ad for Unity Ads placement: $placementId")

        // The bid's adm markup is passed with the placement and the mediation info, so Unity Ads
        // loads that markup for this placement.
        val loadConfig = LoadConfiguration.Builder(placementId!!)
            .withAdMarkup(adm)
            .withMediationInfo(mediationInfo)
            .build()

        InterstitialAd.load(loadConfig, object : LoadListener<InterstitialAd> {
            override fun onAdLoaded(unityAd: InterstitialAd?, error: UnityAdsError?) {
                // Success needs both a non-null ad and a null error; an ad that comes with an
                // error is treated as a failure.
                if (unityAd != null && error == null) {
                    logger.d("Interstitial ad loaded for Unity Ads placement: $placementId")
                    this@UnityAdsInterstitialAdapter.interstitialAd = unityAd
                    // Expiry clears the stored ad, so isAdReady turns false and show reports not
                    // ready instead of playing an expired ad.
                    unityAd.setOnAdExpired {
                        logger.d("Interstitial ad expired for Unity Ads placement: $placementId")
                        this@UnityAdsInterstitialAdapter.interstitialAd = null
                    }
                    listener?.onAdLoaded()
                } else {
                    logger.e("Interstitial ad failed to load for Unity Ads placement $placementId: ${error?.message}")
                    // A Unity error is mapped through toCloudXError; when the ad is null and no
                    // error is given, an ADAPTER_INTERNAL_ERROR with a generic message is sent
                    // instead.
                    listener?.onAdError(
                        error?.toCloudXError()
                            ?: toCloudXError(
                                CloudXErrorCode.ADAPTER_INTERNAL_ERROR,
                                "[Unity Ads] Unknown load error"
                            )
                    )
                }
            }
        })
    }

    override fun show(params: CloudXAdapterShowParams) {
        // Copying the field into a local lets the compiler smart-cast it, and it keeps the null
        // check and the show call on the same object even if expiry clears the field in between.
        val interstitialAd = this.interstitialAd
        if (interstitialAd == null) {
            logger.w("Interstitial ad not ready to show")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_AD_NOT_READY,
                    "Interstitial ad is not loaded or ready to play"
                )
            )
            return
        }

        logger.d("Showing interstitial ad")

        val showConfig = ShowConfiguration.Builder().build()
        interstitialAd.show(params.activity, showConfig, object : InterstitialShowListener {
            override fun onClicked(unityAd: InterstitialAd) {
                logger.d("Interstitial ad clicked")
                listener?.onAdClicked()
            }

            // Every finish state is reported as onAdHidden, with no distinction between states.
            override fun onCompleted(unityAd: InterstitialAd, state: ShowFinishState) {
                logger.d("Interstitial ad hidden, state: $state")
                listener?.onAdHidden()
            }

            // A show failure sends only onAdError; this listener sends no onAdHidden for it.
            override fun onFailed(unityAd: InterstitialAd, error: UnityAdsError) {
                logger.e("Interstitial ad failed to show: ${error.message}")
                listener?.onAdError(error.toCloudXError())
            }

            override fun onStarted(unityAd: InterstitialAd) {
                logger.d("Interstitial ad shown")
                // Display is reported before impression, and both are sent when playback starts.
                listener?.onAdDisplayed()
                listener?.onAdImpression()
            }
        })
    }
}
