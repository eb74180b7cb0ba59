package io.cloudx.sdk

import android.app.Activity
import android.content.Context
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.ads.fullscreen.interstitial.CXInterstitialAd

/**
 * The SDK's entry point: initialize it once with the app key, then create ads by ad unit id.
 * Ads may be created before initialization ends; they load once it has.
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

    @JvmStatic
    fun createInterstitial(activity: Activity, adUnitId: String): CloudXInterstitialAd = CXInterstitialAd(adUnitId)
}
