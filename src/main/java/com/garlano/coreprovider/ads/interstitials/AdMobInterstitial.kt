/*
 * Builds an AdMob interstitial request from the configuration and hands it, with the caller's
 * listener, floor parameters and trace, to an InterstitialTask posted on the main looper. The
 * loaded ad is stored in loadedAd by InterstitialLoadListener, not by this class. show plays
 * whatever ad is stored, and destroy clears it and unregisters the MibeFen instance.
 */
package com.garlano.coreprovider.ads.interstitials

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ad4game.admobadapter.AdmobCustomEventManager
import com.amazon.admob_adapter.APSAdMobCustomEvent
import com.amazon.device.ads.DTBAdUtil
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.networks.applovin.AppLovinExtrasHelper
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd
import com.facebook.appevents.codeless.k
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import net.premiumads.sdk.admob.PremiumInterstitialAd

/**
 * remoteConfigEnabled is read by InterstitialLoadListener to decide whether a filled ad is first
 * checked against MibeFen.
 */
class AdMobInterstitial(val config: InterstitialAdsConfiguration, val remoteConfigEnabled: Boolean) : InterstitialController {

    /**
     * Null until a load succeeds; it is set back to null on a failed load or on destroy.
     */
    var loadedAd: InterstitialAd? = null

    /**
     * InterstitialLoadListener queries this instance for its block verdict.
     */
    val mibeFenAd = AHAdMobInterstitialAd()

    override fun load(
        activity: Activity,
        npa: Boolean?,
        admobKvpFloorParameters: Pair<String, String>?,
        listener: androidx.media3.exoplayer.offline.e,
        trace: String?
    ) {
        // An empty ad unit id fails fast, before any request or main-thread work is set up.
        if (this.config.adUnitId.isEmpty()) {
            throw RuntimeException("Ad unit is null!")
        }

        val adRequestBuilder = AdRequest.Builder()

        // Only an explicit true adds the extras; null and false add none. The same extras object
        // goes to all three adapters.
        if(npa == true) {
            val extras = k.l("npa" to "1")
            adRequestBuilder
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .addNetworkExtrasBundle(PremiumInterstitialAd::class.java, extras)
                .addNetworkExtrasBundle(AdmobCustomEventManager::class.java, extras)
        }

        // APS ads for Admob
        this.config.amazonSlotId?.invoke().let { slotId ->
            if (!slotId.isNullOrEmpty()) {
                // The slot provider is called on every load; a null provider, a null id or an
                // empty id adds no Amazon bundle.
                adRequestBuilder.addNetworkExtrasBundle(
                    APSAdMobCustomEvent::class.java,
                    DTBAdUtil.createAdMobInterstitialRequestBundle(slotId)
                )
            }
        }

        AppLovinExtrasHelper.addAppLovinExtras(adRequestBuilder)

        // The floor key and value become one custom targeting pair; the same pair is also passed
        // on to the task.
        admobKvpFloorParameters?.let {
            adRequestBuilder.addCustomTargeting(it.first, it.second)
        }

        // Loading is started on the main thread
        Handler(Looper.getMainLooper()).post(
            InterstitialTask(
                this,
                trace,
                admobKvpFloorParameters,
                listener,
                activity,
                adRequestBuilder
            )
        )
    }

    /**
     * Also unregisters mibeFenAd from MibeFen; that instance is created once per object, not per
     * load.
     */
    override fun destroy() {
        this.loadedAd = null
        MibeFen.removeInterstitial(mibeFenAd)
    }

    /**
     * Returns true only when an ad is stored, and leaves loadedAd set after showing it.
     */
    override fun show(activity: Activity): Boolean {
        this.loadedAd?.let { ad ->
            ad.show(activity)
            return true
        }
        return false
    }

    override fun toString(): String {
        return "AdMobInterstitial(${this.config.nickname})"
    }

    val taskQueue: androidx.work.impl.utils.c = androidx.work.impl.utils.c(3)
}
