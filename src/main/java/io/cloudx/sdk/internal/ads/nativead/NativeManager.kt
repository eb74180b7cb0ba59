package io.cloudx.sdk.internal.ads.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXDestroyable
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.CloudXNativeAdListener
import io.cloudx.sdk.CloudXNativeAdView
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.common.service.processLifecycleEvents
import io.cloudx.sdk.internal.telemetry.TelemetryMetric
import io.cloudx.sdk.internal.telemetry.TelemetryMetricsCollector
import io.cloudx.sdk.internal.telemetry.toTelemetryError
import io.cloudx.sdk.internal.toDto
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.toCloudXError
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Manages loading, rendering and the lifecycle of native ads for one ad unit.
 *
 * ## Ad Load Lifecycle
 *
 * 1. [load] — obtains an ad through [AdLoader.load].
 * 2. On success, [observeEvents] forwards impression, click, closed and expired events,
 *    and destroys the ad on a post-load adapter error.
 * 3. [startExpirationTimer] starts a 1-hour timer that is paused while the app is in the
 *    background. On expiry the expired callback fires.
 * 4. On error, the load-failed callback fires and the caller retries programmatically.
 *
 * @param adUnitId The ad unit identifier
 * @param adLoader The ad loader for fetching native ads
 * @param timeProvider Time source for load telemetry and the expiration timer
 * @param appLifecycleEvents App lifecycle events used to pause and resume the expiration timer
 */
internal class NativeManager(
    private val adUnitId: String,
    private val adLoader: AdLoader<NativeAdapterWrapper>,
    private val timeProvider: TimeProviderService = TimeProviderService(),
    private val appLifecycleEvents: Flow<Lifecycle.Event> = processLifecycleEvents(),
) : CloudXDestroyable {

    companion object {
        /**
         * Lowest star rating that is rendered.
         */
        private const val MIN_VISIBLE_STAR_RATING = 3.0

        /** Native ads expire after 1 hour. */
        private const val EXPIRATION_TIMEOUT_MS = 60 * 60 * 1000L
    }

    internal val logger: CloudXLogger = CXLogger.forAdUnit("NativeManager", adUnitId)
    private val scope: CoroutineScope = ThreadUtils.createMainScope("NativeManager")

    /** Receives native ad load, click, close and expiry callbacks. */
    var nativeAdListener: CloudXNativeAdListener? = null

    var revenueListener: CloudXAdRevenueListener? = null

    /** Currently loaded ad wrapper, held for error monitoring. */
    private var currentWrapper: NativeAdapterWrapper? = null

    /**
     * Kept so that an overlapping load() can be rejected while this job is active.
     */
    private var loadJob: Job? = null
    private var expirationJob: Job? = null
    /** Observes the current ad's events and late adapter errors. */
    private var eventObserverJob: Job? = null

    /** Elapsed-realtime deadline when the expiration timer should fire. Used by [pauseExpirationTimer]/[resumeExpirationTimer]. */
    private var expirationDeadlineElapsed = 0L
    /**
     * Pauses and resumes the expiration timer on app stop and start for the current ad.
     */
    private var foregroundObserverJob: Job? = null

    /** Uptime at the start of a load() call; recordMethodLoad consumes it with getAndSet(0) so telemetry is recorded at most once per load. */
    private val loadStartTimeMs = AtomicLong(0L)
    private var isDestroyed = false

    private fun recordMethodLoad(error: CloudXError? = null) {
        // getAndSet(0) makes telemetry fire at most once per load; 0 means already consumed or
        // never started.
        val startTime = loadStartTimeMs.getAndSet(0L)
        if (startTime > 0L) {
            val snap = adLoader.lastAuctionSnapshot
            TelemetryMetricsCollector.instance.track(
                TelemetryMetric.MethodLoad(
                    timeProvider.uptimeMillis() - startTime,
                    snap.context,
                    snap.auctionPayload,
                    error?.toTelemetryError(),
                ),
            )
        }
    }

    /** Returns the views passed as clickable to [CloudXNativeAd.prepareForInteraction]. */
    private fun buildClickableViews(adView: CloudXNativeAdView): List<View?> = listOf(
        adView.callToActionView,      // [0]
        adView.titleView,             // [1]
        adView.bodyView,              // [2]
        adView.iconView,              // [3]
        adView.mediaContentViewGroup, // [4]
        adView.advertiserView,        // [5]
    )

    override fun destroy() {
        // Set first so finalize() does not warn once teardown has begun.
        isDestroyed = true
        adLoader.clearAuctionDedup()
        destroyCurrent()
        nativeAdListener = null
        revenueListener = null
        // Cancelled last; this also cancels an in-flight loadJob, whose callbacks would find the
        // listeners already null.
        scope.cancel()
    }

    /**
     * Destroys the currently loaded native ad if [ad] belongs to the same ad unit.
     */
    fun destroyAd(ad: CloudXAd) {
        val wrapper = currentWrapper ?: return
        // Only the ad unit id is compared, so any ad from this unit destroys the current one.
        if (wrapper.adUnitId != ad.adUnitId) return
        adLoader.clearAuctionDedup()
        destroyCurrent()
    }

    /**
     * Loads a native ad through the auction pipeline and begins lifecycle tracking.
     *
     * If [adView] is non-null, the loaded assets are rendered into it and its clickable views
     * are registered before [CloudXNativeAdListener.onNativeAdLoaded] fires.
     *
     * Calling [load] while a previous load is still in flight emits
     * AD_NOT_READY via [nativeAdListener] and is a no-op otherwise.
     */
    fun load(adView: CloudXNativeAdView?) {
        // compareAndSet keeps the first start time, so a rejected overlapping call never
        // overwrites the in-flight load's start, and a value left over from an unconsumed load is
        // reused.
        loadStartTimeMs.compareAndSet(0L, timeProvider.uptimeMillis())

        // The early return leaves loadStartTimeMs untouched, so the in-flight load keeps its start
        // time.
        if (loadJob?.isActive == true) {
            val error = CloudXErrorCode.AD_NOT_READY.toCloudXError(
                "Native ad is already loading for ad unit $adUnitId",
            )
            logger.w(error.formattedMessage)
            nativeAdListener?.onNativeAdLoadFailed(adUnitId, error)
            return
        }

        logger.i("Loading native ad")

        // Read before adLoader.load runs, so this is the id from the previous auction snapshot,
        // and only that id is passed to clearAuctionDedup on success.
        val auctionId = adLoader.lastAuctionSnapshot.context?.auctionId
        loadJob = scope.launch {
            try {
                val result = adLoader.load(loadStartTimeMs.get())

                when (result) {
                    is CXResult.Success -> {
                        val wrapper = result.value

                        auctionId?.let { adLoader.clearAuctionDedup(it) }

                        // Clean up any existing ad before setting new one
                        destroyCurrent()

                        currentWrapper = wrapper
                        observeEvents(wrapper)
                        startExpirationTimer(wrapper)
                        observeForegroundState(wrapper)

                        // renderIntoView has already reported the failure. Clearing the start time
                        // skips telemetry and lets the next load record a fresh start. The new
                        // wrapper stays current and its timer keeps running.
                        if (adView != null && !renderIntoView(wrapper, adView)) {
                            loadStartTimeMs.set(0L)
                            return@launch
                        }

                        // Method-load telemetry only after every local render/load failure path is closed.
                        recordMethodLoad()

                        val ad = wrapper.toDto()
                        nativeAdListener?.onNativeAdLoaded(adView, ad)
                    }

                    is CXResult.Failure -> {
                        val error = result.error
                        logger.e("Native ad load failed: ${error.formattedMessage}", error.cause)
                        recordMethodLoad(error)
                        nativeAdListener?.onNativeAdLoadFailed(adUnitId, error)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that scope.cancel() in destroy() stops the load without reporting a
                // load failure.
                throw e
            } catch (e: Exception) {
                logger.e("Unexpected error during native ad load", e)
                val error = e.toCloudXError()
                recordMethodLoad(error)
                nativeAdListener?.onNativeAdLoadFailed(adUnitId, error)
            }
        }
    }

    /**
     * Renders a native ad into [adView]. The ad must have been previously loaded via [load],
     * and the supplied [ad] must identify the [CloudXAd] currently owned by this manager.
     * Calls [CloudXNativeAdListener.onNativeAdLoadFailed] if no ad is loaded, the ad object is
     * stale, or assets are missing, and [CloudXNativeAdListener.onNativeAdExpired] if the ad
     * is expired.
     */
    fun render(adView: CloudXNativeAdView, ad: CloudXAd) {
        val wrapper = currentWrapper
        if (wrapper == null) {
            val error = CloudXErrorCode.AD_NOT_READY.toCloudXError("render() called but no ad is loaded")
            logger.e(error.formattedMessage)
            nativeAdListener?.onNativeAdLoadFailed(adUnitId, error)
            return
        }
        val currentDto = wrapper.toDto()
        // Staleness is judged by ad unit, network name and revenue only; a different ad with the
        // same three values passes.
        if (ad.adUnitId != currentDto.adUnitId || ad.networkName != currentDto.networkName || ad.revenue != currentDto.revenue) {
            val error = CloudXErrorCode.AD_NOT_READY.toCloudXError("render() called with a stale or mismatched ad object")
            logger.e(error.formattedMessage)
            nativeAdListener?.onNativeAdLoadFailed(adUnitId, error)
            return
        }
        val loadedNativeAd = wrapper.loadedNativeAd
        // Only the adapter's own expiry flag is checked here, not the manager's one-hour timer.
        if (loadedNativeAd?.isExpired == true) {
            val error = CloudXErrorCode.ADAPTER_AD_EXPIRED.toCloudXError("Native ad is expired and cannot be rendered")
            logger.e(error.formattedMessage)
            nativeAdListener?.onNativeAdExpired(currentDto)
            return
        }
        renderIntoView(wrapper, adView)
    }

    /**
     * Only logs a warning; no resources are released here.
     */
    fun finalize() {
        if (!isDestroyed) {
            CXLogger.w(
                "NativeManager",
                "NativeManager for $adUnitId was garbage-collected without destroy() being called. Always call destroy() to release ad resources.",
            )
        }
    }

    /**
     * Jobs are cancelled before the wrapper is destroyed, so no event from a destroyed ad reaches
     * the listeners.
     */
    private fun destroyCurrent() {
        eventObserverJob?.cancel()
        eventObserverJob = null
        expirationJob?.cancel()
        expirationJob = null
        foregroundObserverJob?.cancel()
        foregroundObserverJob = null
        // Zero marks "no live ad", which blocks resume on ON_START.
        expirationDeadlineElapsed = 0L
        currentWrapper?.destroy()
        currentWrapper = null
    }

    private fun observeEvents(wrapper: NativeAdapterWrapper) {
        eventObserverJob?.cancel()
        eventObserverJob = scope.launch {
            // Forward the wrapper's lifecycle events to the listeners.
            launch {
                wrapper.event.collect { event ->
                    when (event) {
                        is NativeAdapterWrapperEvent.Impression -> {
                            logger.i("Native ad impression")
                            revenueListener?.onAdRevenuePaid(wrapper.toDto())
                        }
                        is NativeAdapterWrapperEvent.Click -> {
                            logger.i("Native ad clicked")
                            nativeAdListener?.onNativeAdClicked(wrapper.toDto())
                        }
                        is NativeAdapterWrapperEvent.Closed -> {
                            logger.i("Native ad closed via AdChoices opt-out")
                            nativeAdListener?.onNativeAdClosed(wrapper.toDto())
                        }
                        is NativeAdapterWrapperEvent.Expired -> {
                            logger.i("Native ad expired")
                            nativeAdListener?.onNativeAdExpired(wrapper.toDto())
                        }
                        is NativeAdapterWrapperEvent.Error -> {
                            // Error events are only logged here; teardown is driven by
                            // lastErrorEvent below.
                            logger.w("Native ad error: ${event.error.formattedMessage}")
                        }
                        is NativeAdapterWrapperEvent.NativeAdLoaded -> Unit
                    }
                }
            }

            // A late adapter error makes the ad unusable, so the ad is destroyed.
            launch {
                // Suspends until the first non-null error; if the flow completes without one,
                // nothing happens.
                val error = wrapper.lastErrorEvent.firstOrNull { it != null } as CloudXError? ?: return@launch
                // The wrapper may have been replaced since this observer started; only the current
                // ad is torn down.
                if (currentWrapper === wrapper) {
                    logger.e("Post-load adapter error: ${error.formattedMessage} — destroying native ad")
                    nativeAdListener?.onNativeAdLoadFailed(adUnitId, error)
                    adLoader.clearAuctionDedup()
                    // This coroutine is a child of eventObserverJob, which destroyCurrent cancels,
                    // so this must stay the last step.
                    destroyCurrent()
                }
            }
        }
    }

    private fun observeForegroundState(wrapper: NativeAdapterWrapper) {
        foregroundObserverJob?.cancel()
        foregroundObserverJob = scope.launch {
            appLifecycleEvents.collect { event ->
                if (currentWrapper !== wrapper) return@collect
                when (event) {
                    Lifecycle.Event.ON_STOP -> pauseExpirationTimer()
                    // Resumes only after a pause (job null) and while an ad is live and unexpired
                    // (deadline non-zero; destroyCurrent and a reported expiry reset it to 0).
                    Lifecycle.Event.ON_START -> if (expirationJob == null && expirationDeadlineElapsed > 0L) {
                        resumeExpirationTimer(wrapper)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun startExpirationTimer(wrapper: NativeAdapterWrapper) {
        expirationJob?.cancel()
        // elapsedRealtime keeps counting while the device sleeps, so the remaining time on resume
        // includes time in the background. For example, a load at 1,000,000 ms sets the deadline
        // to 4,600,000; resuming at 4,000,000 leaves 600,000 ms (600 s).
        expirationDeadlineElapsed = timeProvider.elapsedRealtime() + EXPIRATION_TIMEOUT_MS
        expirationJob = scope.launch {
            delay(EXPIRATION_TIMEOUT_MS)
            if (currentWrapper === wrapper) {
                // Prints 3600 s.
                logger.i("Native ad expired after ${EXPIRATION_TIMEOUT_MS / 1000}s")
                nativeAdListener?.onNativeAdExpired(wrapper.toDto())
            }
        }
    }

    private fun pauseExpirationTimer() {
        val job = expirationJob ?: return
        // A timer that already fired has completed and is not active, so expirationJob stays
        // non-null and ON_START does not restart it.
        if (!job.isActive) return
        job.cancel()
        expirationJob = null
        logger.d("Expiration timer paused (app backgrounded)")
    }

    private fun resumeExpirationTimer(wrapper: NativeAdapterWrapper) {
        val remainingMs = expirationDeadlineElapsed - timeProvider.elapsedRealtime()
        // Already past the deadline: expiry is reported at once, the deadline is cleared so later
        // foreground returns do not report it again, and no timer is started.
        if (remainingMs <= 0L) {
            expirationDeadlineElapsed = 0L
            logger.i("Native ad expired while backgrounded")
            nativeAdListener?.onNativeAdExpired(wrapper.toDto())
            return
        }
        expirationJob = scope.launch {
            delay(remainingMs)
            if (currentWrapper === wrapper) {
                // Reports the full timeout, not the remaining time.
                logger.i("Native ad expired after ${EXPIRATION_TIMEOUT_MS / 1000}s")
                nativeAdListener?.onNativeAdExpired(wrapper.toDto())
            }
        }
        logger.d("Expiration timer resumed — ${remainingMs / 1000}s remaining")
    }

    /**
     * Populates [adView] with the assets of [wrapper]'s native ad and registers its clickable
     * views. Returns false if the native ad assets are not available.
     */
    private fun renderIntoView(wrapper: NativeAdapterWrapper, adView: CloudXNativeAdView): Boolean {
        val nativeAd = wrapper.loadedNativeAd
        if (nativeAd == null) {
            val error = CloudXErrorCode.ADAPTER_MISSING_NATIVE_AD_ASSETS.toCloudXError("Cannot render: native ad assets not available")
            logger.e(error.formattedMessage)
            nativeAdListener?.onNativeAdLoadFailed(adUnitId, error)
            return false
        }
        adView.populateViewWithAssets(nativeAd)
        // A false result is only logged; rendering still counts as successful.
        @Suppress("UNCHECKED_CAST")
        if (!nativeAd.prepareForInteraction(buildClickableViews(adView) as List<View>, adView)) {
            logger.e("prepareForInteraction returned false — click/impression tracking may not work for ad unit $adUnitId")
        }
        return true
    }

    /**
     * Populates the view hierarchy with the text, icon, media, AdChoices and star-rating assets
     * of [nativeAd]. Text views get an empty string when an asset is null; views and containers
     * without an asset are set to [View.GONE].
     */
    private fun CloudXNativeAdView.populateViewWithAssets(nativeAd: CloudXNativeAd) {
        titleView?.text = nativeAd.title.orEmpty()
        bodyView?.text = nativeAd.body.orEmpty()
        advertiserView?.text = nativeAd.advertiser.orEmpty()

        // Hide the call-to-action view when the ad has no call-to-action text
        (callToActionView as? TextView)?.text = nativeAd.callToAction.orEmpty()
        // Visibility follows null only, so an empty call-to-action string keeps the view visible.
        // Text is set only when the view is a TextView.
        callToActionView?.visibility = if (nativeAd.callToAction != null) View.VISIBLE else View.GONE

        // Show the icon view only if the icon could be bound
        if (NativeImageAssetBinder.bind(iconView, nativeAd.icon)) {
            iconView?.visibility = View.VISIBLE
        } else {
            iconView?.visibility = View.GONE
        }

        // Insert the network-provided media view into the container.
        // Parent cleanup is necessary because addView() fails if the view already has a parent.
        val mediaView = nativeAd.mediaView
        val container = mediaContentViewGroup
        if (mediaView != null && container != null) {
            // The container is cleared and the media view is detached from any previous parent,
            // e.g. another ad view it was rendered into, because addView throws if the child
            // already has a parent.
            container.removeAllViews()
            (mediaView.parent as? ViewGroup)?.removeView(mediaView)
            container.addView(mediaView)
            container.visibility = View.VISIBLE
        } else {
            container?.removeAllViews()
            container?.visibility = View.GONE
        }

        // Insert the network-provided AdChoices view into the options container, with the same
        // parent cleanup as the media view.
        val optionsView = nativeAd.optionsView
        val optionsContainer = optionsContentViewGroup
        if (optionsView != null && optionsContainer != null) {
            optionsContainer.removeAllViews()
            (optionsView.parent as? ViewGroup)?.removeView(optionsView)
            optionsContainer.addView(optionsView)
            optionsContainer.visibility = View.VISIBLE
        } else {
            optionsContainer?.removeAllViews()
            optionsContainer?.visibility = View.GONE
        }

        // Render a read-only RatingBar at the star-rating slot, only for ratings of 3+ stars.
        // Otherwise, hide the container.
        val selectedRating = nativeAd.starRating
        val starRatingContainer = starRatingContentViewGroup
        // Ratings below 3.0 are hidden. For example, 2.9 hides the container and 3.0 shows three
        // filled stars out of five.
        if (selectedRating != null && selectedRating >= MIN_VISIBLE_STAR_RATING && starRatingContainer != null) {
            starRatingContainer.removeAllViews()
            val ratingBar = RatingBar(starRatingContainer.context, null, android.R.attr.ratingBarStyleSmall).apply {
                numStars = 5
                rating = selectedRating.toFloat()
                setIsIndicator(true)  // non-interactive
            }
            starRatingContainer.addView(ratingBar)
            starRatingContainer.visibility = View.VISIBLE
        } else {
            starRatingContainer?.removeAllViews()
            starRatingContainer?.visibility = View.GONE
        }
    }

}
