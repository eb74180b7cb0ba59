/*
 * Drives one ad placement through a fill cycle: an AdView is created and loaded, its outcome moves
 * the controller between Idle, Loading, Cached, Backoff and PermanentFail, and a cached view is
 * handed out once to a caller. SDK listener callbacks feed onAdLoaded and onAdFailedToLoad, while
 * markLoadTimedOut and markBackoffElapsed are driven from outside using the timestamps stored in
 * each state. Timeouts and errors share one retry counter that is reset only by a successful load,
 * so a run of failures keeps stepping further through the backoff policy.
 */
package io.cloudx.adapter.googlewaterfall.prefetch

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import io.cloudx.sdk.CloudXLogger
import kotlinx.coroutines.CoroutineScope

internal class PlacementController(
    val config: PlacementConfig,
    private val logger: CloudXLogger,
    private val scope: CoroutineScope,
    private val adViewFactory: (PlacementConfig) -> AdView,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    // Volatile so reads of the state from other threads see the latest transition without taking
    // the lock.
    @Volatile
    private var _state: FillState = FillState.Idle
    val state: FillState get() = _state

    // Builds a report entry only while a fill is cached; every other state yields null.
    fun currentFillEntry(): FillEntry? =
        (_state as? FillState.Cached)?.let { cached ->
            FillEntry(
                adUnitId = config.adUnitId,
                format = config.format,
                // Report an empty list when no probes were triggered.
                probesTriggered = cached.extracted.probesTriggered,
                winnerSourceName = cached.extracted.winnerSourceName,
                winnerInstanceName = cached.extracted.winnerInstanceName,
                mediationGroupName = cached.extracted.mediationGroupName,
            )
        }

    @Synchronized
    fun startLoad() {
        // Throws IllegalArgumentException unless Idle, so a reload must wait until backoff has
        // elapsed or the cached view has been acquired.
        require(_state is FillState.Idle) {
            "[${config.adUnitId}] startLoad called in state=$_state, expected Idle"
        }
        val view = adViewFactory(config)
        // The listener forwards to the controller's own methods, so their state checks also guard
        // SDK callbacks.
        view.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                this@PlacementController.onAdFailedToLoad(error.code, error.responseInfo)
            }

            override fun onAdLoaded() {
                this@PlacementController.onAdLoaded()
            }
        }
        view.onPaidEventListener = com.google.android.gms.ads.OnPaidEventListener { value ->
            logger.d(
                "[${config.adUnitId}] OnPaidEvent valueMicros=${value.valueMicros} " +
                    "currency=${value.currencyCode} precision=${value.precisionType}"
            )
        }
        // Loading is set before loadAd, so a callback arriving during or right after loadAd finds
        // Loading and is not dropped; the clock value records when loading began.
        _state = FillState.Loading(view, clock())
        view.loadAd(AdRequest.Builder().setRequestAgent("cloudx").build())
        logger.d("[${config.adUnitId}] Loading started")
    }

    fun onAdLoaded() {
        // Callbacks in any state but Loading, for example after a timeout has already moved to
        // Backoff, are logged and dropped.
        val loading = _state as? FillState.Loading
        if (loading == null) {
            logger.w("[${config.adUnitId}] onAdLoaded ignored, state=$_state")
            return
        }
        val extracted = AdapterResponseReader.extract(loading.adView.responseInfo)
        _state = FillState.Cached(loading.adView, clock(), extracted)
        // Success resets the shared counter, so the next failure starts again at the first backoff
        // step.
        persistentRetryCount = 0
        if (extracted.probesTriggered.isEmpty()) {
            logger.w(
                "[${config.adUnitId}] Fill cached with NO probe labels — likely AdMob test ad or " +
                    "mediation group misconfigured; SSP will receive an empty probesTriggered for " +
                    "this fill"
            )
        } else {
            logger.d(
                "[${config.adUnitId}] Cached probes=${extracted.probesTriggered.size} " +
                    "winner=${extracted.winnerSourceName}/${extracted.winnerInstanceName}"
            )
        }
    }

    fun onAdFailedToLoad(code: Int, responseInfo: ResponseInfo? = null) {
        val loading = _state as? FillState.Loading
        if (loading == null) {
            logger.w("[${config.adUnitId}] onAdFailedToLoad ignored, state=$_state")
            return
        }
        // The failed view is destroyed here; the response info is read only for logging.
        loading.adView.destroy()
        responseInfo?.let {
            val extracted = AdapterResponseReader.extract(it)
            logger.d(
                "[${config.adUnitId}] onAdFailedToLoad probes=${extracted.probesTriggered} " +
                    "winner=${extracted.winnerSourceName}"
            )
        }
        // A missing app ID skips backoff entirely; within this class only shutdown leaves
        // PermanentFail, by resetting to Idle.
        if (code == AdRequest.ERROR_CODE_APP_ID_MISSING) {
            _state = FillState.PermanentFail(
                reason = "ERROR_CODE_APP_ID_MISSING (publisher manifest issue)"
            )
            logger.e(
                "[${config.adUnitId}] PermanentFail: APPLICATION_ID missing from manifest. " +
                    "SDK restart required after manifest fix."
            )
            return
        }
        persistentRetryCount += 1
        // Invalid-request errors take the throttle delay whatever the retry count, though the
        // counter still grows; others index by count minus one, so the first failure uses
        // nextDelay(0) and the second nextDelay(1).
        val nextDelay = if (code == AdRequest.ERROR_CODE_INVALID_REQUEST) {
            BackoffPolicy.throttleDelay()
        } else {
            BackoffPolicy.nextDelay(persistentRetryCount - 1)
        }
        _state = FillState.Backoff(
            retryCount = persistentRetryCount,
            nextAttemptAtMs = clock() + nextDelay.inWholeMilliseconds,
            lastDelay = nextDelay,
        )
        logger.d(
            "[${config.adUnitId}] Backoff retry=$persistentRetryCount delay=$nextDelay code=$code"
        )
    }

    // Survives every state change, including shutdown; only onAdLoaded clears it.
    private var persistentRetryCount = 0

    fun markBackoffElapsed() {
        // Does nothing outside Backoff; moving to Idle makes startLoad legal again but does not
        // start a load.
        val backoff = _state as? FillState.Backoff ?: return
        _state = FillState.Idle
        logger.d("[${config.adUnitId}] Backoff elapsed (retry=${backoff.retryCount})")
    }

    @Synchronized
    fun markLoadTimedOut() {
        // Only a Loading state can time out; once the view is destroyed and the state is Backoff,
        // a late onAdLoaded is ignored. Timeouts always use the counted backoff, never the
        // throttle.
        val loading = _state as? FillState.Loading ?: return
        loading.adView.destroy()
        persistentRetryCount += 1
        val delay = BackoffPolicy.nextDelay(persistentRetryCount - 1)
        _state = FillState.Backoff(
            retryCount = persistentRetryCount,
            nextAttemptAtMs = clock() + delay.inWholeMilliseconds,
            lastDelay = delay,
        )
        logger.w(
            "[${config.adUnitId}] Load timed out; Backoff retry=$persistentRetryCount " +
                "delay=$delay"
        )
    }

    @Synchronized
    fun acquire(): AdView? {
        // Returns null unless a fill is cached, so each cached view is handed out at most once.
        val cached = _state as? FillState.Cached ?: return null
        try {
            // The empty listener cuts the view's callbacks off from this controller; if replacing
            // it fails, that is logged and the view is still returned.
            cached.adView.adListener = NoOpAdListener
        } catch (t: Throwable) {
            logger.w("[${config.adUnitId}] failed to replace adListener on acquire: ${t.message}")
        }
        // Ownership passes to the caller: later pause, resume or shutdown calls no longer reach
        // this view.
        _state = FillState.Idle
        logger.d("[${config.adUnitId}] Acquired, state=Idle (refill due)")
        return cached.adView
    }

    fun pauseAdView() {
        // Only Loading and Cached hold a view; pause errors are logged rather than thrown.
        val view = when (val s = _state) {
            is FillState.Loading -> s.adView
            is FillState.Cached -> s.adView
            else -> null
        } ?: return
        runCatching { view.pause() }.onFailure {
            logger.w("[${config.adUnitId}] pause failed: ${it.message}")
        }
    }

    fun resumeAdView() {
        val view = when (val s = _state) {
            is FillState.Loading -> s.adView
            is FillState.Cached -> s.adView
            else -> null
        } ?: return
        runCatching { view.resume() }.onFailure {
            logger.w("[${config.adUnitId}] resume failed: ${it.message}")
        }
    }

    fun shutdown() {
        // Destroys any held view, then Idle also clears Backoff and PermanentFail.
        when (val s = _state) {
            is FillState.Loading -> s.adView.destroy()
            is FillState.Cached -> s.adView.destroy()
            else -> Unit
        }
        _state = FillState.Idle
        logger.d("[${config.adUnitId}] shutdown")
    }

    private companion object {
        /**
         * One shared empty listener is installed on every acquired view.
         */
        private val NoOpAdListener = object : AdListener() {}
    }
}
