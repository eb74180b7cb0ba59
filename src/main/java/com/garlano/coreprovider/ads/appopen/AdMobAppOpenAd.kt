/*
 * Wraps a single AdMob app-open ad: load fetches one ad into appOpenAd unless one is already held,
 * and show displays it and drops it on dismissal so the next load fetches a fresh one. appOpenAd
 * and isShowingAd are the shared state: load callbacks fill or clear the ad, and show callbacks
 * flip isShowingAd and release the ad. Callers load before show; show returns false instead of
 * failing when nothing is loaded or an ad is already on screen. Paid events go to the supplied
 * listener tagged APP_OPEN.
 */
package com.garlano.coreprovider.ads.appopen

import android.app.Activity
import android.app.Application

import androidx.core.os.bundleOf

import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.error.admob.toBaseError
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.toDomain

import timber.log.Timber

class AdMobAppOpenAd(val configuration: SimpleAdsConfiguration) : AppOpenAdBase {

    /**
     * Null means nothing is loaded, which is also the case after a dismissal, a failed load or
     * destroy; internal lets code in the same module read or replace it.
     */
    internal var appOpenAd: AppOpenAd? = null
    /**
     * True only from the SDK's showed callback until its dismissed callback.
     */
    private var isShowingAd: Boolean = false

    override fun destroy() {
        appOpenAd = null
        isShowingAd = false
    }

    override fun isAdLoaded(): Boolean {
        return appOpenAd != null
    }

    override fun load(
        application: Application,
        flagNonPersonalized: Boolean?,
        listener: AppOpenAdLoadListener?,
        paidEventListener: AdsPaidEventListener,
    ) {
        // Do not load ad if there is an unused ad.
        if (isAdLoaded()) {
            // Returning here means the load listener gets no callback at all while an unused ad is
            // held.
            return
        }

        Timber.d("Loading new request")
        val loadCallback = buildLoadCallback(paidEventListener, listener)
        // The result arrives later through loadCallback, which stores the ad or clears it.
        AppOpenAd.load(
            application,
            configuration.adUnitId,
            buildAdRequest(flagNonPersonalized),
            loadCallback,
        )
    }

    override fun show(
        activity: Activity,
        listener: AppOpenAdShowListener,
    ): Boolean {
        if (isShowingAd) {
            Timber.d("AppOpen is already showing")
            return false
        }
        if (!isAdLoaded()) {
            Timber.d("Could not show AppOpen (not loaded)")
            return false
        }
        Timber.d("About to show AppOpen ad")
        // The non-null assertion holds because isAdLoaded was just checked; the callback is
        // attached before show so every show outcome reaches listener.
        appOpenAd!!.apply {
            fullScreenContentCallback = buildShowCallback(listener)
        }.show(activity)
        return true
    }

    private fun buildAdRequest(npa: Boolean?): AdRequest {
        return AdRequest.Builder()
            .apply {
                // Only an explicit true adds the non-personalized extra; null and false both send
                // a plain request.
                if (npa == true) {
                    val bundle = bundleOf("npa" to "1")
                    addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                }
            }
            .build()
    }

    private fun buildShowCallback(listener: AppOpenAdShowListener) =
        object : FullScreenContentCallback() {
            /** Called when the ad failed to show full screen content. */
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                // On failure the ad is kept and isShowingAd stays false, so isAdLoaded still
                // returns true and a later show can try the same ad again.
                listener.onShowFailed("Failed to show AppOpen ad: $error")
            }

            /** Called when the ad dismissed full screen content. */
            override fun onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdLoaded() returns false.
                appOpenAd = null
                isShowingAd = false

                // Execute listener.
                listener.onDismiss()
            }

            /** Called when the ad showed full screen content. */
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
                listener.onShowSuccess()
            }
        }

    private fun buildLoadCallback(
        paidListener: AdsPaidEventListener,
        listener: AppOpenAdLoadListener?,
    ) = object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            // The paid listener is attached before the ad is stored, so revenue from a later show
            // is reported with the APP_OPEN type.
            ad.setOnPaidEventListener { value ->
                paidListener.onPaidEvent(PaidAdType.APP_OPEN, value.toDomain())
            }
            appOpenAd = ad
            // The listener receives this wrapper, not the raw AppOpenAd, so it can call show on it
            // directly.
            listener?.onLoadSuccess(this@AdMobAppOpenAd)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Timber.e("Failed to preload AppOpen: %s", loadAdError.toString())
            // Clearing the ad keeps isAdLoaded false, so the next load call issues a new request,
            // and the AdMob error is converted before it reaches the listener.
            appOpenAd = null
            val error = loadAdError.toBaseError()
            listener?.onLoadError(error)
        }
    }
}
