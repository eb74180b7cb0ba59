/*
 * Drives one banner ad unit by running a coroutine refresh loop on a main-thread scope. The loop
 * loads a banner through the ad loader, swaps it in for the previous one, then waits on a
 * visibility-aware timer before loading again. Each shown banner gets an observer job that
 * forwards its events to the listeners and, on its first post-load error, drops it and restarts
 * the loop. The loop starts at construction, and destroy tears down the scope, banner and timer
 * together.
 */
package io.cloudx.sdk.internal.ads.banner

import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXAdViewListener
import io.cloudx.sdk.CloudXDestroyable
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryMetric
import io.cloudx.sdk.internal.telemetry.toTelemetryError
import io.cloudx.sdk.internal.toDto
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.toCloudXError
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.TimeSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class BannerManager(
    private val adUnitId: String,
    private val adLoader: AdLoader<BannerAdapterWrapper>,
    bannerVisibility: StateFlow<Boolean>,
    private val refreshSeconds: Int,
    private val metricsTelemetryTracker: MetricsTelemetryTracker,
    private val timeProvider: TimeProviderService = TimeProviderService(),
) : CloudXDestroyable {

    internal val logger = CXLogger.forAdUnit("BannerManager", adUnitId)

    private val scope = ThreadUtils.createMainScope("BannerManager")
    /**
     * For example, refreshSeconds of 30 gives a delay of 30000 ms.
     */
    private val refreshDelayMillis = TimeUnit.SECONDS.toMillis(refreshSeconds.toLong())
    private val bannerRefreshTimer = BannerSuspendableTimer(bannerVisibility)

    /**
     * Only one refresh loop should run; startRefreshLoop cancels this job before launching a new
     * one.
     */
    private var refreshJob: Job? = null

    private var currentBanner: BannerAdapterWrapper? = null
    private var eventObserverJob: Job? = null

    /**
     * Zero means no measured load is pending. Only load() sets it, and only while it is zero, so
     * repeated calls keep the earliest start. recordMethodLoad resets it, so loads started purely
     * by the refresh loop report no MethodLoad metric.
     */
    private val loadStartTimeMs = AtomicLong(0L)

    var listener: CloudXAdViewListener? = null
    var revenueListener: CloudXAdRevenueListener? = null

    init {
        startRefreshLoop()
    }

    /**
     * The observer is cancelled before the banner is destroyed, so the old banner's events stop
     * reaching the listeners first.
     */
    internal fun destroyCurrentBanner() {
        eventObserverJob?.cancel()
        eventObserverJob = null

        currentBanner?.let { banner ->
            logger.d("Destroying current banner")
            banner.destroy()
        }
        currentBanner = null
    }

    private suspend fun loadBanner() {
        logger.d("Loading banner")

        // Read before loading because a new load replaces lastAuctionSnapshot; after a success,
        // the dedup entry of the previous auction is cleared.
        val lastAuctionId = adLoader.lastAuctionSnapshot.context?.auctionId
        try {
            val result = adLoader.load(loadStartTimeMs.get())

            when (result) {
                is CXResult.Success -> {
                    val banner = result.value
                    // The bypass flag is false after a success and true after any failure,
                    // including unexpected exceptions.
                    bannerRefreshTimer.setBypassVisibilityCheck(false)
                    lastAuctionId?.let { adLoader.clearAuctionDedup(it) }
                    // The old banner is destroyed only once a replacement has loaded, so a failed
                    // refresh leaves the current banner in place.
                    destroyCurrentBanner()
                    recordMethodLoad()
                    listener?.onAdLoaded(banner.toDto())
                    observeBannerEvents(banner)
                }
                is CXResult.Failure -> {
                    val error = result.error
                    bannerRefreshTimer.setBypassVisibilityCheck(true)
                    recordMethodLoad(error)
                    listener?.onAdLoadFailed(adUnitId, error)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling refreshJob or the scope ends the loop instead of being
            // reported as a load failure.
            throw e
        } catch (e: Exception) {
            logger.e("Unexpected error during banner load", e)
            bannerRefreshTimer.setBypassVisibilityCheck(true)
            val error = e.toCloudXError()
            recordMethodLoad(error)
            listener?.onAdLoadFailed(adUnitId, error)
        }
    }

    private fun observeBannerEvents(banner: BannerAdapterWrapper) {
        logger.d("Observing new banner")

        currentBanner = banner

        eventObserverJob?.cancel()
        // Each event kind is collected in its own child coroutine, so cancelling eventObserverJob
        // stops all of them together.
        eventObserverJob = scope.launch {

            // impression and revenue paid
            launch {
                banner.event
                    .filter { it == BannerAdapterWrapperEvent.Impression }
                    .collect {
                        logger.i("Banner impression")
                        revenueListener?.onAdRevenuePaid(banner.toDto())
                    }
            }

            // clicks
            launch {
                banner.event
                    .filter { it == BannerAdapterWrapperEvent.Click }
                    .collect {
                        logger.i("Banner clicked by user")
                        this@BannerManager.listener?.onAdClicked(banner.toDto())
                    }
            }

            // expanded
            launch {
                banner.event
                    .filter { it == BannerAdapterWrapperEvent.Expanded }
                    .collect {
                        logger.i("Banner expanded")
                        listener?.onAdExpanded(banner.toDto())
                    }
            }

            // collapsed
            launch {
                banner.event
                    .filter { it == BannerAdapterWrapperEvent.Collapsed }
                    .collect {
                        logger.i("Banner collapsed")
                        listener?.onAdCollapsed(banner.toDto())
                    }
            }

            // error after load: drop the banner and restart the refresh cycle
            launch {
                // Fires once on the first non-null error. destroyCurrentBanner cancels this
                // coroutine's parent job, but the following startRefreshLoop call does not
                // suspend, so it still runs and loads immediately.
                val error = banner.lastErrorEvent.first { it != null }
                logger.w("Post-load banner error detected: $error - restarting refresh cycle")
                adLoader.clearAuctionDedup()
                destroyCurrentBanner()
                startRefreshLoop()
            }
        }
    }

    private fun recordMethodLoad(error: CloudXError? = null) {
        // getAndSet ensures only the first completion after load() is tracked. For example, a
        // start of 10000 and an uptime of 10750 give a duration of 750 ms.
        val startTime = loadStartTimeMs.getAndSet(0L)
        if (startTime > 0L) {
            val auction = adLoader.lastAuctionSnapshot
            metricsTelemetryTracker.track(
                TelemetryMetric.MethodLoad(
                    duration = timeProvider.uptimeMillis() - startTime,
                    auction = auction.context,
                    auctionPayload = auction.auctionPayload,
                    error = error?.toTelemetryError()
                )
            )
        }
    }

    internal fun startRefreshLoop() {
        refreshJob?.cancel()
        refreshJob = scope.launch {
            ensureActive()

            // The mark is taken just before each load and read after it returns, so BannerRefresh
            // reports how long that load took, not the wait.
            var firstLoadStartTimeMark = TimeSource.Monotonic.markNow()
            loadBanner()

            while (true) {
                val firstLoadDuration = firstLoadStartTimeMark.elapsedNow()
                metricsTelemetryTracker.track(TelemetryMetric.BannerRefresh(
                    firstLoadDuration.inWholeMilliseconds
                ))

                logger.d("Banner refresh scheduled in ${refreshSeconds}s")
                // Suspends for up to the refresh delay. The ensureActive call afterwards stops the
                // loop if it was cancelled meanwhile.
                bannerRefreshTimer.awaitTimeout(refreshDelayMillis)
                ensureActive()

                firstLoadStartTimeMark = TimeSource.Monotonic.markNow()
                loadBanner()
            }
        }
    }

    override fun destroy() {
        // The scope is cancelled first so no loop or observer runs during teardown. The listeners
        // are then cleared so later callbacks go nowhere.
        scope.cancel()
        listener = null
        revenueListener = null
        adLoader.clearAuctionDedup()
        destroyCurrentBanner()
        bannerRefreshTimer.destroy()
    }

    fun load() {
        // Manual loads are refused while auto-refresh is on. Otherwise the loop is restarted,
        // which cancels any pending wait and loads at once.
        if (bannerRefreshTimer.isAutoRefreshEnabled) {
            logger.w("Unable to load a new ad. Auto-refresh is enabled.")
            return
        }
        loadStartTimeMs.compareAndSet(0L, timeProvider.uptimeMillis())
        startRefreshLoop()
    }

    fun startAutoRefresh() {
        logger.i("Starting auto-refresh")
        // Only the timer is resumed here; the refresh loop itself is not restarted.
        bannerRefreshTimer.resume()
    }

    fun stopAutoRefresh() {
        logger.i("Stopping auto-refresh")
        // Only the timer is paused; the refresh loop job stays alive, waiting in awaitTimeout.
        bannerRefreshTimer.pause()
    }
}
