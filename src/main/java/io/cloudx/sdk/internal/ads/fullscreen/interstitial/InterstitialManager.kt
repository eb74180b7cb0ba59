/*
 * Adapts FullscreenAdManager to the public interstitial interface for one validated ad unit: each
 * call is forwarded to it, and the mapper turns the wrapper's interstitial events into the shared
 * fullscreen events.
 */
package io.cloudx.sdk.internal.ads.fullscreen.interstitial

import android.app.Activity
import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXInterstitialAd
import io.cloudx.sdk.CloudXInterstitialListener
import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.ads.fullscreen.FullscreenAdEvent
import io.cloudx.sdk.internal.ads.fullscreen.FullscreenAdManager

/**
 * The interstitial of one ad unit once the SDK is initialized: loads and shows through
 * [FullscreenAdManager].
 */
internal class InterstitialManager(
    private val adUnitId: String,
    private val adLoader: AdLoader<InterstitialAdapterWrapper>,
) : CloudXInterstitialAd {

    /**
     * Each setter writes through to fullscreenAdManager. The null initializers do not run the
     * setter, so fullscreenAdManager is not touched before it is created further down.
     */
    override var revenueListener: CloudXAdRevenueListener? = null
        set(value) {
            field = value
            fullscreenAdManager.revenueListener = value
        }

    override var listener: CloudXInterstitialListener? = null
        set(value) {
            field = value
            fullscreenAdManager.listener = value
        }

    /**
     * The mapper ignores the CloudXAd argument. Four interstitial events map one to one onto the
     * shared events; the rest are dropped.
     */
    val fullscreenAdManager = FullscreenAdManager(
        tag = "InterstitialManager",
        adUnitId = adUnitId,
        adFormat = CloudXAdFormat.INTERSTITIAL,
        adLoader = adLoader,
        mapAdapterEvent = { event: InterstitialAdapterWrapperEvent, _: CloudXAd ->
            when (event) {
                InterstitialAdapterWrapperEvent.Show -> FullscreenAdEvent.Show
                InterstitialAdapterWrapperEvent.Click -> FullscreenAdEvent.Click
                InterstitialAdapterWrapperEvent.Hide -> FullscreenAdEvent.Hide
                InterstitialAdapterWrapperEvent.Impression -> FullscreenAdEvent.Impression
                // Load and errors are handled by the loader and the wrapper's last error.
                InterstitialAdapterWrapperEvent.Load, is InterstitialAdapterWrapperEvent.Error -> null
            }
        },
    )

    /**
     * Destroying cancels the manager's scope and destroys any loaded ad, so the object is not
     * reusable afterwards.
     */
    override fun destroy() = fullscreenAdManager.destroy()

    override fun isAdReady(): Boolean = fullscreenAdManager.isAdReady

    override fun load() = fullscreenAdManager.load()

    override fun setExtraParameter(key: String, value: Any?) = fullscreenAdManager.setExtraParameter(key, value)

    override fun show(activity: Activity, placement: String?, customData: String?) =
        fullscreenAdManager.show(activity, placement, customData)
}
