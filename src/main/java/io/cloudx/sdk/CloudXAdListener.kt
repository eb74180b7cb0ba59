package io.cloudx.sdk

/**
 * The events every ad format reports.
 */
interface CloudXAdListener {
    fun onAdLoaded(cloudXAd: CloudXAd)
    fun onAdLoadFailed(adUnitId: String, cloudXError: CloudXError)
    fun onAdClicked(cloudXAd: CloudXAd)
}
