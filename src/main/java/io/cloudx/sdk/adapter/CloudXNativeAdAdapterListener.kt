package io.cloudx.sdk.adapter

import android.os.Bundle
import io.cloudx.sdk.CloudXNativeAd

/** What a native adapter reports back to the SDK. */
interface CloudXNativeAdAdapterListener : CloudXAdapterErrorListener {
    fun onNativeAdLoaded(nativeAd: CloudXNativeAd, extraInfo: Bundle? = null)
    fun onAdImpression(extraInfo: Bundle? = null)
    fun onAdClicked(extraInfo: Bundle? = null)
    fun onAdClosed(extraInfo: Bundle? = null)
    fun onAdExpired(extraInfo: Bundle? = null)
}
