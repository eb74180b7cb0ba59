/*
 * Drives the load and show cycle of a single fullscreen ad for one ad unit, generic over the
 * adapter wrapper and its event type. load() runs one loader coroutine at a time and keeps its
 * result in loadedAd. show() launches collectors on that ad's events and errors, then asks the ad
 * to show. A mapped Hide event or a new error hands the ad to finish, which clears it so the next
 * load fetches a fresh one. All coroutines run in one scope, which destroy() cancels.
 */
package io.cloudx.sdk.internal.ads.fullscreen

import android.app.Activity
import android.os.SystemClock
import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXFullscreenAdListener
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.UnloadedErrorCloudXAd
import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.toDto
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.toCloudXError
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Loads one fullscreen ad at a time through [adLoader], keeps it until it is shown and hidden, and
 * reports its events, mapped by [mapAdapterEvent], to [listener]. Revenue is reported on the
 * impression.
 */
internal class FullscreenAdManager<W : FullscreenAdAdapterWrapper<E>, E>(
    tag: String,
    private val adUnitId: String,
    private val adFormat: CloudXAdFormat,
    private val adLoader: AdLoader<W>,
    private val mapAdapterEvent: (event: E, ad: CloudXAd) -> FullscreenAdEvent?,
) {
    private val logger = CXLogger.forAdUnit(tag, adUnitId)
    private val scope = ThreadUtils.createMainScope(tag)

    var listener: CloudXFullscreenAdListener? = null
    var revenueListener: CloudXAdRevenueListener? = null

    private var loadJob: Job? = null
    /**
     * Non-null from a successful load until the ad is finished or the manager is destroyed; while
     * it is set, load() does not start a new load.
     */
    private var loadedAd: W? = null
    private var eventJob: Job? = null

    val isAdReady: Boolean
        get() = loadedAd?.isAdReady() == true

    /**
     * Two guards keep one ad at a time: a running load drops the call, and an ad already held is
     * reported as loaded again instead of being reloaded.
     */
    fun load() {
        if (loadJob?.isActive == true) {
            logger.d("load() ignored: a load is running")
            return
        }
        loadedAd?.let { ad ->
            logger.d("load() ignored: an ad is loaded")
            listener?.onAdLoaded(ad.toDto())
            return
        }
        loadJob = scope.launch {
            // The current uptime is passed to the loader as the start time of this load.
            when (val result = adLoader.load(SystemClock.uptimeMillis())) {
                is CXResult.Success -> {
                    loadedAd = result.value
                    listener?.onAdLoaded(result.value.toDto())
                }
                is CXResult.Failure -> {
                    // On failure loadedAd stays null, so a later load() tries again.
                    logger.e("Load failed: ${result.error.formattedMessage}")
                    listener?.onAdLoadFailed(adUnitId, result.error)
                }
            }
        }
    }

    /**
     * A missing ad, or one that is no longer ready, fails at once with a placeholder ad built from
     * the format, ad unit and placement, since there is no loaded ad to describe.
     */
    fun show(activity: Activity, placement: String?, customData: String?) {
        val ad = loadedAd
        if (ad == null || !ad.isAdReady()) {
            listener?.onAdDisplayFailed(
                UnloadedErrorCloudXAd(adFormat, adUnitId, placement),
                CloudXErrorCode.AD_NOT_READY.toCloudXError(),
            )
            return
        }
        // Cancelling the previous collectors keeps a repeated show from reporting the same events
        // twice.
        eventJob?.cancel()
        // Both collectors are launched before ad.show is called. The error collector is a child
        // coroutine, so cancelling eventJob stops both.
        eventJob = scope.launch {
            launch {
                // Only errors raised from now on belong to this show.
                ad.lastErrorEvent.drop(1).filterNotNull().collect { error ->
                    listener?.onAdDisplayFailed(ad.toDto(), error as io.cloudx.sdk.CloudXError)
                    finish(ad)
                }
            }
            ad.event.collect { event ->
                when (mapAdapterEvent(event, ad)) {
                    FullscreenAdEvent.Show -> listener?.onAdDisplayed(ad.toDto())
                    // Revenue is reported on the mapped Impression event, not on Show.
                    FullscreenAdEvent.Impression -> revenueListener?.onAdRevenuePaid(ad.toDto())
                    FullscreenAdEvent.Click -> listener?.onAdClicked(ad.toDto())
                    FullscreenAdEvent.Hide -> {
                        listener?.onAdHidden(ad.toDto())
                        finish(ad)
                    }
                    // Events that the mapper turns into null are dropped.
                    null -> Unit
                }
            }
        }
        ad.show(activity, placement, customData)
    }

    /** The shown ad is used up: the next load makes a new one. */
    private fun finish(ad: W) {
        // The identity check leaves loadedAd alone if it already holds a different ad. Because
        // finish runs inside eventJob, cancelling that job ends this show's collection; the ad is
        // destroyed last.
        if (loadedAd === ad) loadedAd = null
        adLoader.clearAuctionDedup()
        eventJob?.cancel()
        ad.destroy()
    }

    fun setExtraParameter(key: String, value: Any?) {
        // The ad object keeps the publisher's extras and hands them to the auction itself.
        logger.d("setExtraParameter($key) reaches the auction through the ad object")
    }

    /**
     * Once the scope is cancelled, later launches do nothing. A loaded ad that was never shown is
     * destroyed here.
     */
    fun destroy() {
        scope.cancel()
        listener = null
        revenueListener = null
        loadedAd?.destroy()
        loadedAd = null
        adLoader.clearAuctionDedup()
    }
}
