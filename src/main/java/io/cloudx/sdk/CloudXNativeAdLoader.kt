package io.cloudx.sdk

/**
 * Loads the native ads of one ad unit (written from its implementation, the SDK's native loader):
 * into a view given to the load, or for a later [render]; the publisher's placement, custom data,
 * bid request extras and adapter extras, and the video options.
 */
interface CloudXNativeAdLoader : CloudXDestroyable {
    var revenueListener: CloudXAdRevenueListener?
    var nativeAdListener: CloudXNativeAdListener?
    var isStartVideoUnmuted: Boolean
    var isVideoFullScreenDisabled: Boolean
    var isVideoMediaControlsHidden: Boolean

    fun setCustomData(customData: String?)
    fun setPlacement(placement: String?)
    fun loadAd()
    fun loadAd(adView: CloudXNativeAdView)
    fun render(adView: CloudXNativeAdView, ad: CloudXAd)
    fun destroy(ad: CloudXAd)
    fun setExtraParameter(key: String, value: Any?)
    fun setLocalExtraParameter(key: String, value: Any?)
}
