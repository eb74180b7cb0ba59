/*
 * Requests one AdMob app open ad per call to loadAd and hands the result to an AppOpenAdHolder.
 * Each call builds a fresh holder bound to this object and the caller's callback, then passes the
 * holder's showCallback to AppOpenAd.load. The public appOpenAd and isLoading fields are the
 * shared state; a non-null appOpenAd makes later loads return at once.
 */
package com.garlano.coreprovider.ads.appopen

import android.app.Application
import com.airbnb.lottie.network.c
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.facebook.appevents.codeless.k
import timber.log.Timber

internal class AdMobAppOpen(
    val config: SimpleAdsConfiguration
) : AppOpenCallbacks {
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var isLoading = false

    private fun trace(message: String) {
        Timber.v("[${config.nickname}] $message")
    }

    fun loadAd(
        app: Application,
        nonPersonalized: Boolean? = false,
        callback: c
    ) {
        // A held ad turns the call into a no-op; isLoading is not consulted here.
        if (appOpenAd != null) {
            return
        }
        trace("loadAd()")

        // Each request gets its own holder, which carries that request's UUID, start time and
        // callbacks.
        val holder = AppOpenAdHolder(this, callback)
        val adUnitId = config.adUnitId

        // Define AdRequest parameters
        val requestBuilder = AdRequest.Builder()

        // Check if non-personalized ads are needed
        if (nonPersonalized == true) {
            // nonPersonalized is nullable, and only true adds the "npa" extra for AdMobAdapter;
            // null and false send a default request.
            val extras = k.l("npa" to "1")
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        // Load the app open ad using the callback
        AppOpenAd.load(app, adUnitId, requestBuilder.build(), holder.showCallback)
    }

    override fun toString(): String {
        return "AdMobAppOpen(nickname=${config.nickname})"
    }

}
