/*
 * Handles the AdMob load and paid callbacks for one interstitial request and keeps the outcome in
 * loadResult, handing each new copy to listener. A failure clears the AdMobInterstitial's loaded
 * ad. A fill may first be checked with MibeFen when remote config is enabled; otherwise it is
 * stored, the optional trace is stopped and this object becomes the ad's paid-event listener.
 * responseChanged tracks the response id so that a stored paid value survives only a reload of the
 * same response. Paid values also go to IronSource ad quality as revenue.
 */
package com.garlano.coreprovider.ads.interstitials

import com.garlano.coreprovider.ads.appopen.AppOpenFullScreenCallback
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.MibeFen
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.loadedAdapterSourceName
import com.google.android.gms.ads.shouldRetryRequest
import com.google.android.gms.ads.toDomain
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import timber.log.Timber
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * admobKvpFloorParameters is only read into the first loadResult, and no later copy here replaces
 * it.
 */
class InterstitialLoadListener(
    admobKvpFloorParameters: Pair<String, String>?,
    private val interstitial: AdMobInterstitial,
    private val listener: androidx.media3.exoplayer.offline.e,
    private val trace: Trace?
) : InterstitialAdLoadCallback(), OnPaidEventListener {

    /**
     * Built with the listener, so requestStarted, and with it every duration below, is measured
     * from construction. No copy here replaces the UUID, so it names this request for the
     * listener's whole life.
     */
    var loadResult: AdRequestLoadResult = AdRequestLoadResult(
        UUID.randomUUID().toString(),

        success = false,
        initialized = false,
        errorCause = 0,
        shouldRetryRequest = false,
        requestStarted = Instant.now(),
        requestDuration = Duration.ZERO,
        requestedNetwork = AdNetworkType.ADMOB,
        fillNetworkAdapter = "",
        admobKvpFloorParameters = admobKvpFloorParameters,
        paidAdValue = null
    )

    private var lastResponseId: String? = null

    /**
     * Compares the loaded ad's response id with the one recorded on the previous call, then
     * records the new one. Null against null counts as unchanged, so once a failure has cleared
     * the ad, the next filled response always counts as changed.
     */
    fun responseChanged(): Boolean {
        val newResponseInfo: String? = interstitial.loadedAd?.responseInfo?.responseId

        var responseInfoChanged = newResponseInfo != lastResponseId
        lastResponseId = newResponseInfo
        return responseInfoChanged
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        Timber.d("InterstitialLoadListener.onAdFailedToLoad ${e.code}:${e.message}")
        this.interstitial.loadedAd = null
        responseChanged()

        // errorCause 3 is the value listed for a failed network. Whether to retry comes from the
        // AdMob error, and both adapter and paid value are cleared.
        loadResult = loadResult.copy(success=false, errorCause = 3, shouldRetryRequest= e
            .shouldRetryRequest(), requestDuration = Duration.between(
            loadResult.requestStarted,
            Instant.now()
        ), fillNetworkAdapter = "", paidAdValue = null, initialized = true)
        listener.t(loadResult)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        if (this.interstitial.remoteConfigEnabled) {
            val result = MibeFen.getInterstitialResult(this.interstitial.mibeFenAd).adStateResult
            Timber.d("MibeFen AdStateResult: $result")

            // A blocked fill is reported as a failure with errorCause 4 and a retry. The ad is not
            // stored, gets no paid listener and the trace keeps running.
            if (result == AdStateResult.BLOCKED) {
                val durationLong = Duration.between(loadResult.requestStarted,  Instant.now())

                loadResult = loadResult.copy(success=false, errorCause = 4,
                    shouldRetryRequest=true,
                    requestDuration=durationLong, fillNetworkAdapter = ad.loadedAdapterSourceName ?: "unknown", paidAdValue=null, initialized = true)
                listener.t(loadResult)
                return
            }
        }
        // Stopping the trace must not break ad loading
        try {
            trace?.stop()
        } catch (t: Throwable) {
        }

        // Paid events for this ad now arrive in onPaidEvent, which updates loadResult.
        ad.setOnPaidEventListener(this)

        this.interstitial.loadedAd = ad
        val adResponseInfoChanged = this.responseChanged()
        val durationLong = Duration.between(loadResult.requestStarted,  Instant.now())

        // For example, response A loads, a paid value arrives and A loads again: responseChanged
        // returns false and the value is kept, while a new response B clears it.
        loadResult = loadResult.copy(success=true, errorCause = 0, shouldRetryRequest = false,
            requestDuration = durationLong, fillNetworkAdapter = ad.loadedAdapterSourceName ?: "unknown", paidAdValue = if (adResponseInfoChanged) null else loadResult.paidAdValue,
            initialized = true )

        listener.t(loadResult)

        ad.setFullScreenContentCallback(AppOpenFullScreenCallback(1, listener, this))
    }

    override fun onPaidEvent(value: AdValue) {
        // We can only get this from the ad when the fill has succeeded

        this.responseChanged() // Reasonable attempt to update response info

        // The domain value is stored and passed to listener before the IronSource report, so a
        // failing report cannot undo it.
        val pave = value.toDomain()

        loadResult = loadResult.copy(paidAdValue = pave)
        listener.u(loadResult, pave)

        val placement = this.interstitial.config.adUnitId
        val adType = ISAdQualityAdType.INTERSTITIAL
        val valueMicros = value.valueMicros
        val network = ISAdQualityMediationNetwork.ADMOB
        try {
            // Revenue goes in whole currency units, not micros, so 2,500,000 micros becomes 2.5.
            // The placement is the interstitial's configured ad unit id.
            val builder: ISAdQualityCustomMediationRevenue.Builder = ISAdQualityCustomMediationRevenue.Builder()
                .setMediationNetwork(network)
                .setAdType(adType)
                .setPlacement(placement)
                .setRevenue(valueMicros.toDouble() / 1000000)
            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(builder.build())
        } catch (t: Throwable) {
            // Any failure of the report is logged and recorded in Crashlytics, not rethrown.
            Timber.d("Error sending ad event to mediation:$t")
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
