package io.cloudx.sdk

/**
 * Hears a native ad loader's ads (written from its caller, the native manager): the load into the
 * view given to the load (null when none was), a failed load or render, and the loaded ad's click,
 * close and expiry.
 */
interface CloudXNativeAdListener {
    fun onNativeAdLoaded(nativeAdView: CloudXNativeAdView?, ad: CloudXAd)
    fun onNativeAdLoadFailed(adUnitId: String, error: CloudXError)
    fun onNativeAdClicked(ad: CloudXAd)
    fun onNativeAdClosed(ad: CloudXAd)
    fun onNativeAdExpired(ad: CloudXAd)
}
