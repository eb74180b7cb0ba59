package io.cloudx.sdk

/**
 * Events of a banner or MREC ad view.
 */
interface CloudXAdViewListener : CloudXAdListener {
    fun onAdExpanded(cloudXAd: CloudXAd)
    fun onAdCollapsed(cloudXAd: CloudXAd)
}
