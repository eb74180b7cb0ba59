// Written for the build: the Vungle interstitial adapter that the
// InterstitialFactory makes and does not hold, in the form of its rewarded adapter without the
// reward.
package io.cloudx.adapter.vungle

import android.content.Context
import android.os.Bundle
import com.vungle.ads.AdConfig
import com.vungle.ads.BaseAd
import com.vungle.ads.InterstitialAd
import com.vungle.ads.InterstitialAdListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.toCloudXError

class VungleInterstitialAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private var listener: CloudXInterstitialAdapterListener?,
    private val logger: CloudXLogger
) : CloudXInterstitialAdapter() {

    private var interstitialAd: InterstitialAd? = null

    override fun destroy() {
        interstitialAd?.setAdListener(null)
        interstitialAd = null
        listener = null
    }

    override fun isAdReady(): Boolean = interstitialAd?.canPlayAd() == true

    override fun load(params: CloudXAdapterLoadParams) {
        if (!VungleAds.isInitialized()) {
            logger.e("Vungle SDK not initialized")
            listener?.onAdError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("Vungle SDK not initialized"))
            return
        }
        val placementId = serverExtras.getVunglePlacementId()
        if (placementId.isNullOrEmpty()) {
            logger.e("Vungle placement ID is null or empty")
            listener?.onAdError(CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Vungle placement ID is null or empty"))
            return
        }
        logger.d("Loading interstitial ad for Vungle placement: $placementId")
        val ad = InterstitialAd(context, placementId, AdConfig())
        interstitialAd = ad
        ad.setAdListener(createAdListener(listener))
        ad.setAdapterAdFormat("CloudXInterstitialAdapter")
        ad.load(adm)
    }

    override fun show(params: CloudXAdapterShowParams) {
        if (interstitialAd?.canPlayAd() == true) {
            interstitialAd?.play(params.activity)
        } else {
            listener?.onAdError(CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Interstitial ad is not loaded or ready to play"))
        }
    }

    private fun createAdListener(listener: CloudXInterstitialAdapterListener?) = object : InterstitialAdListener {
        override fun onAdLoaded(ad: BaseAd) {
            listener?.onAdLoaded()
        }

        override fun onAdStart(ad: BaseAd) = Unit

        override fun onAdImpression(ad: BaseAd) {
            listener?.onAdDisplayed()
            listener?.onAdImpression()
        }

        override fun onAdEnd(ad: BaseAd) {
            listener?.onAdHidden()
        }

        override fun onAdClicked(ad: BaseAd) {
            listener?.onAdClicked()
        }

        override fun onAdLeftApplication(ad: BaseAd) = Unit

        override fun onAdFailedToLoad(ad: BaseAd, adError: VungleError) {
            listener?.onAdError(adError.convertToCloudXError())
        }

        override fun onAdFailedToPlay(ad: BaseAd, adError: VungleError) {
            listener?.onAdError(adError.convertToCloudXError(true))
        }
    }
}
