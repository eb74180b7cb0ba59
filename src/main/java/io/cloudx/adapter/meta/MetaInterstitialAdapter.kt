// Written for the build: the Meta interstitial adapter that the
// InterstitialFactory makes and does not hold, in the form of its rewarded adapter without the
// reward.
package io.cloudx.adapter.meta

import android.content.Context
import android.os.Bundle
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.toCloudXError

internal class MetaInterstitialAdapter(
    private val activity: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private var loadListener: CloudXInterstitialAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXInterstitialAdapter() {
    private var ad: InterstitialAd? = null

    private fun createAdListener() = object : InterstitialAdListener {
        override fun onAdLoaded(ad: Ad) {
            loadListener?.onAdLoaded()
        }

        override fun onAdClicked(ad: Ad) {
            loadListener?.onAdClicked()
        }

        override fun onLoggingImpression(ad: Ad) {
            loadListener?.onAdImpression()
        }

        override fun onError(ad: Ad, adError: AdError?) {
            loadListener?.onAdError(adError.toCloudXError())
        }

        override fun onInterstitialDisplayed(ad: Ad) {
            loadListener?.onAdDisplayed()
        }

        override fun onInterstitialDismissed(ad: Ad) {
            loadListener?.onAdHidden()
        }
    }

    override fun destroy() {
        ad?.destroy()
        ad = null
        loadListener = null
    }

    override fun isAdReady(): Boolean {
        val loadedAd = ad
        return loadedAd != null && loadedAd.isAdLoaded && !loadedAd.isAdInvalidated
    }

    override fun load(params: CloudXAdapterLoadParams) {
        val metaPlacementId = serverExtras.getMetaPlacementId()
        if (metaPlacementId.isNullOrEmpty()) {
            logger.e("Meta placement ID is null or empty")
            loadListener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Meta placement ID is null or empty")
            )
            return
        }
        logger.d("Loading interstitial ad for Meta placement: $metaPlacementId")
        val loadedAd = InterstitialAd(activity, metaPlacementId)
        ad = loadedAd
        loadedAd.loadAd(loadedAd.buildLoadAdConfig().withAdListener(createAdListener()).withBid(adm).build())
    }

    override fun show(params: CloudXAdapterShowParams) {
        if (!isAdReady() || ad?.show() != true) {
            loadListener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Interstitial ad is not loaded or ready to show")
            )
        }
    }
}
