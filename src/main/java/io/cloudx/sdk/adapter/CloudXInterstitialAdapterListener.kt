package io.cloudx.sdk.adapter

import android.os.Bundle

/** What an interstitial adapter reports back to the SDK. */
interface CloudXInterstitialAdapterListener : CloudXAdapterErrorListener {
    fun onAdLoaded(extraInfo: Bundle? = null)
    fun onAdDisplayed(extraInfo: Bundle? = null)
    fun onAdImpression(extraInfo: Bundle? = null)
    fun onAdClicked(extraInfo: Bundle? = null)
    fun onAdHidden(extraInfo: Bundle? = null)
}
