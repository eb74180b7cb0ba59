/*
 * Tracks one AdMob banner request as an AdRequestLoadResult and passes each updated copy to a
 * BannerCallback. Before every load, impression, failure or paid event, it checks whether the
 * banner's response id differs from the last one seen; if so, the request gets a new UUID. Load,
 * impression and paid events mark the state successful and record the adapter source name. A
 * failure marks it unsuccessful with errorCause 3 and clears the adapter and paid value. Paid
 * events also send their revenue to IronSource Ad Quality.
 */
package com.garlano.coreprovider.ads.banners

import com.garlano.android.fragment.BannerCallback
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.loadedAdapterSourceName
import com.google.android.gms.ads.shouldRetryRequest
import com.google.android.gms.ads.toDomain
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
 * customTargeting only seeds admobKvpFloorParameters in the first adState, and every copy keeps
 * it.
 */
internal class AdMobBannerListener(
    customTargeting: Pair<String, String>?,
    val owner: AdMobBanner,
    val callback: BannerCallback,
    private val trace: Trace?,
) : AdListener(), OnPaidEventListener {
    private var lastResponseId: String? = null
    private var isLoaded = false
    private val requestTime = Instant.now()

    var adState: AdRequestLoadResult = AdRequestLoadResult(
        requestUuid = UUID.randomUUID().toString(),
        initialized = false,
        success = false,
        errorCause = 0,
        shouldRetryRequest = false,
        requestStarted = requestTime,
        requestDuration = Duration.ZERO,
        requestedNetwork = AdNetworkType.ADMOB,
        fillNetworkAdapter = "",
        admobKvpFloorParameters = customTargeting,
        paidAdValue = null
    )


    /**
     * Repeated events for the same response keep one requestUuid. A new response id from a
     * refreshed banner starts a new one.
     */
    private fun hasResponseIdChanged(): Boolean {
        // check change of response ID with respect to previous one
        val previousResponseId = lastResponseId
        val newResponseId = owner.adView?.responseInfo?.responseId
        val hasChanged = newResponseId != previousResponseId
        lastResponseId = newResponseId
        return hasChanged
    }

    private fun updateAdState(
        regenerateUuid: Boolean,
        value: PaidAdValue?
    ) {
        // The duration is measured from when the listener was built until now, and only until the
        // first load. For example, a listener built at 10:00:00.000 that loads at 10:00:01.500
        // records 1.5 s. After isLoaded is set, impressions and paid events record Duration.ZERO.
        val loadAdTime = when {
            isLoaded -> Duration.ZERO
            else     -> Duration.between(requestTime, Instant.now())
        }
        // When null is passed, paidAdValue keeps its previous value, so an impression after a paid
        // event keeps that revenue. The adapter is "unknown" if the adView or its source name is
        // null.
        adState = adState.copy(
            requestUuid = if (regenerateUuid) UUID.randomUUID().toString() else adState.requestUuid,
            initialized = true,
            success = true,
            errorCause = 0,
            shouldRetryRequest = false,
            requestDuration = loadAdTime,
            fillNetworkAdapter = owner.adView?.loadedAdapterSourceName ?: "unknown",
            paidAdValue = value ?: adState.paidAdValue
        )
    }

    override fun onAdImpression() {
        val regenerateUuid = hasResponseIdChanged()
        updateAdState(regenerateUuid, null)
        callback.notifyAdEvent(adState)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.e("[banner] onAdFailedToLoad(${error.code}, message: ${error.message})")
        val regenerateUuid = hasResponseIdChanged()
        val loadAdTime = when {
            isLoaded -> Duration.ZERO
            else     -> Duration.between(requestTime, Instant.now())
        }
        adState = adState.copy(
            requestUuid = if (regenerateUuid) UUID.randomUUID().toString() else adState.requestUuid,
            initialized = true,
            success = false,
            errorCause = 3,
            shouldRetryRequest = error.shouldRetryRequest(),
            requestDuration = loadAdTime,
            fillNetworkAdapter = "",
            paidAdValue = null
        )
        callback.onAdStateChanged(adState)
    }

    override fun onAdLoaded() {
        // Any throwable from stopping the trace is ignored, so the state update still runs.
        try {
            trace?.stop()
        } catch(t: Throwable) {}
        val regenerateUuid = hasResponseIdChanged()
        updateAdState(regenerateUuid, null)
        // This is set after updateAdState, so the load itself still records the real elapsed time.
        isLoaded = true
        callback.onAdStateChanged(adState)
    }

    override fun onAdOpened() {
        callback.logMessage(adState.requestUuid)
    }

    override fun onPaidEvent(value: AdValue) {
        val regenerateUuid = hasResponseIdChanged()
        val paidAdValue = value.toDomain()
        updateAdState(regenerateUuid, paidAdValue)
        callback.notifyAdLoadFailed(adState, paidAdValue)

        // Converts micros to currency units, so 2500 micros becomes 0.0025.
        val revenue = value.valueMicros / 1000000.0
        val unitId = owner.adParams.adUnitId
        // Reporting errors are logged to Timber and Crashlytics and are not thrown. The callback
        // has already received the updated state at this point.
        try {
            val data = ISAdQualityCustomMediationRevenue.Builder()
                .setMediationNetwork(ISAdQualityMediationNetwork.ADMOB)
                .setAdType(ISAdQualityAdType.BANNER)
                .setPlacement(unitId)
                .setRevenue(revenue)
                .build()
            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(data)
        } catch(ex: Throwable) {
            Timber.e(ex)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
