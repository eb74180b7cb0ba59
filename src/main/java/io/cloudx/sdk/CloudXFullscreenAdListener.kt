package io.cloudx.sdk

/**
 * Events of a fullscreen ad.
 */
interface CloudXFullscreenAdListener : CloudXAdListener {
    fun onAdDisplayed(cloudXAd: CloudXAd)
    fun onAdDisplayFailed(cloudXAd: CloudXAd, cloudXError: CloudXError)
    fun onAdHidden(cloudXAd: CloudXAd)
}
