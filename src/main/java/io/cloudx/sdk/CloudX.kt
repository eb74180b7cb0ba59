package io.cloudx.sdk

import android.content.Context
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.ads.banner.CXAdView
import io.cloudx.sdk.internal.ads.fullscreen.interstitial.CXInterstitialAd

/**
 * The SDK's entry point: initialize it once with the app key, then create the ads of its ad units.
 */
object CloudX {

    @JvmStatic
    @JvmOverloads
    fun initialize(
        context: Context,
        configuration: CloudXInitializationConfiguration,
        listener: CloudXInitializationListener? = null,
    ) {
        CXSdk.instance.initialize(context, configuration, listener)
    }

    /** An interstitial for [adUnitId]; it may be made before initialization ends. */
    @JvmStatic
    fun createInterstitial(context: Context, adUnitId: String): CloudXInterstitialAd = CXInterstitialAd(adUnitId)

    /** A standard banner for [adUnitId]; it loads by itself once the SDK is initialized. */
    @JvmStatic
    fun createBanner(context: Context, adUnitId: String): CloudXAdView = CXAdView(context, adUnitId, AdType.Banner.Standard)
}
