package com.garlano.coreprovider.ads.banners

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import com.ad4game.admobadapter.AdmobCustomEventManager
import com.amazon.admob_adapter.APSAdMobCustomEvent
import com.amazon.device.ads.DTBAdUtil
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.MibeFen
import com.garlano.android.fragment.BannerCallback
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.garlano.coreprovider.ads.networks.applovin.AppLovinExtrasHelper
import com.facebook.appevents.codeless.k
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.perf.FirebasePerformance
import androidx.work.impl.utils.c
import net.premiumads.sdk.admob.PremiumBannerAd

internal class AdMobBanner(
    val adParams: BannerAdsConfiguration,
    val mibeFenEnabled: Boolean
) : BannerAdapter {
    private val util = c(2)
    var adView: AdView? = null

    override fun getName() = adParams.nickname

    override fun load(
        activity: Activity,
        nonPersonalized: Boolean?,
        customTargeting: Pair<String, String>?,
        callback: BannerCallback
    ) {
        // For nickname "home" with MibeFen enabled, the name is BANNER_SUCCESS_home_MIBEFEN. The
        // listener stops the trace on the first load.
        val traceName = buildString {
            append("BANNER_SUCCESS_")
            append(adParams.nickname)
            if (mibeFenEnabled)
                append("_MIBEFEN")
        }
        // If the trace cannot be started, it stays null; the listener accepts a null trace.
        val loadTrace = try {
            FirebasePerformance.startTrace(traceName)
        } catch(t: Throwable) {
            null
        }

        // Create an instance of AdView
        val adView = AdView(activity)

        // Create an event listener to monitor and handle events related to the banner ad
        val listener = AdMobBannerListener(customTargeting, this, callback, trace = loadTrace)
        adView.adListener = listener
        adView.adUnitId = adParams.adUnitId

        // Set the ad size for the banner
        val adSize = when {
            // Any non-null customSize selects the fixed 300x250 size.
            adParams.customSize != null -> AdSize(300, 250)

            else                        -> {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                // Adaptive width is in dp: 1080 px at density 2.625 gives 411.
                val width = (outMetrics.widthPixels / outMetrics.density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width)
            }
        }
        adView.setAdSize(adSize)

        // Set the OnPaidEventListener if necessary
        adView.onPaidEventListener = listener

        // Save the adView on the object
        this.adView = adView

        // Define AdRequest parameters
        val requestBuilder = AdRequest.Builder()

        // Create a Bundle with additional request flags
        val requestFlags = Bundle(2)

        // Set useNonPersonalizedStuff based on the nonPersonalized flag
        if (nonPersonalized == true) {
            // The same npa bundle goes to two mediation adapters and into requestFlags, which is
            // attached for AdMobAdapter at the end.
            val bundle = k.l("npa" to "1")
            requestFlags.putAll(bundle)
            requestBuilder.addNetworkExtrasBundle(PremiumBannerAd::class.java, bundle)
            requestBuilder.addNetworkExtrasBundle(AdmobCustomEventManager::class.java, bundle)
        }
        //1 - Looks for a Amazon ad
        val amazonSlotUuid = adParams.amazonSlotGroupId
        // Amazon extras are added only for a non-null, non-empty slot group id.
        if (amazonSlotUuid != null && !amazonSlotUuid.isEmpty()) {
            requestBuilder.addNetworkExtrasBundle(
                APSAdMobCustomEvent::class.java,
                DTBAdUtil.createAdMobBannerRequestBundle(amazonSlotUuid)
            )
        }

        AppLovinExtrasHelper.addAppLovinExtras(requestBuilder)

        if (customTargeting != null) {
            requestBuilder.addCustomTargeting(
                customTargeting.first,
                customTargeting.second
            )
        }

        // The view is registered with MibeFen before the load request is posted.
        if(mibeFenEnabled) {
            adView?.let {
                MibeFen.addBannerView(
                    AdSdk.ADMOB,
                    it,
                    util, //Represents the listener instance created in the constructor
                )
            }
        }

        // Add the Bundle with additional request flags to the AdRequest builder
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, requestFlags)

        // Call loadAd on the main thread
        val mainHandler = Handler(Looper.getMainLooper())
        // The property is read when the post runs, so if a posted destroy has already cleared it,
        // nothing loads.
        mainHandler.post { this.adView?.loadAd(requestBuilder.build()) }
    }

    override fun destroy() {
        // The MibeFen removal happens at once, while destroying and clearing adView wait for the
        // main thread.
        if(mibeFenEnabled) {
            adView?.let {
                MibeFen.removeBannerView(it)
            }
        }

        // Call destroy on the main thread
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            adView?.destroy()
            adView = null
        }
    }

    override fun getBanner(): View? {
        return adView
    }

    override fun toString(): String {
        return "AdMobBanner(${adParams.nickname})"
    }


}
