package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import io.cloudx.sdk.internal.advertisingid.AdvertisingIdProvider
import io.cloudx.sdk.internal.common.ViewabilityTracker
import io.cloudx.sdk.internal.common.createViewabilityTracker
import io.cloudx.sdk.internal.renderer.ExternalLinkHandlerImpl
import io.cloudx.sdk.internal.renderer.FullscreenAd
import io.cloudx.sdk.internal.renderer.RendererError
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.emitRendererFailure
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

/**
 * MRAID-based fullscreen ad renderer for interstitial ads.
 *
 * This renderer:
 * - Implements the SDK's [FullscreenAd]
 * - Uses MraidWebView + MraidManager for creative loading
 * - Uses FullscreenPresenter for modal presentation and dismissal
 *
 * @param adm Ad markup (HTML content).
 * @param mraidWebView MRAID-capable WebView for creative rendering.
 * @param closeButtonDelay Delay before enabling close button.
 * @param listener SDK callback for ad lifecycle events.
 */
internal class MraidFullscreenAd internal constructor(
    private val context: Context,
    private val adm: String,
    private val mraidWebView: MraidWebView,
    private val closeButtonDelay: Duration,
    override val listener: FullscreenAd.Listener,
    private val rendererTelemetry: RendererTelemetry,
    createMraidManager: (MraidManagerListener) -> MraidManager = { managerListener ->
        MraidManager(
            context = context,
            webView = mraidWebView,
            externalLinkHandler = ExternalLinkHandlerImpl(context),
            listener = managerListener,
            placementType = MraidPlacementType.INTERSTITIAL,
            rendererTelemetry = rendererTelemetry
        )
    },
    private val advertisingIdProvider: AdvertisingIdProvider = AdvertisingIdProvider.instance(context),
    createVisibilityTracker: (scope: CoroutineScope) -> ViewabilityTracker = mraidWebView::createViewabilityTracker,
    private val presenter: FullscreenPresenter = object : FullscreenPresenter {
        override suspend fun present(
            hostContext: Context,
            mraidWebView: MraidWebView,
            closeButtonDelay: Duration,
            onAdVisible: () -> Unit,
        ) {
            MraidAdActivity.show(hostContext, mraidWebView, closeButtonDelay, onAdVisible, rendererTelemetry)
        }
    },
    private val dismissContainer: () -> Boolean = MraidAdActivity.Companion::dismissCurrent,
    private val foregroundSignal: StateFlow<Boolean> = MraidAdActivity.presentationForeground,
    private val timeSource: TimeSource = TimeSource.Monotonic,
) : FullscreenAd {

    /** Main-immediate scope owning all of this ad's coroutines. */
    private val scope = ThreadUtils.createMainImmediateScope("MraidFullscreenAd")
    /** Lifecycle phase. */
    @Volatile
    private var phase: Phase = Phase.LOADING
    // Set once in destroy(); late callbacks and coroutines check it so nothing is reported after
    // teardown.
    @Volatile
    private var destroyed: Boolean = false
    /** Set once a terminal callback has been delivered to the listener. */
    private var terminalReported: Boolean = false
    /** True once the qualified impression has fired. */
    @Volatile
    private var impressionFired: Boolean = false
    /**
     * Reward gate: set once the creative has stayed foregrounded for [closeButtonDelay]; paused
     * (and elapsed accrual stopped) while backgrounded.
     */
    private var rewardEligible: Boolean = false
    private val watchdog: MraidFullscreenWatchdog = MraidFullscreenWatchdog(
        scope = scope,
        closeButtonDelay = closeButtonDelay,
        rendererTelemetry = rendererTelemetry,
    )
    // Declared after watchdog because the manager listener calls into it; the visibility tracker
    // below needs this manager in turn.
    private val mraidManager: MraidManager = createMraidManager(createMraidManagerListener())

    private val visibilityTracker = createVisibilityTracker(scope).apply {
        isViewable.onEach(mraidManager::updateViewability).launchIn(scope)
        exposure.onEach(mraidManager::updateExposure).launchIn(scope)
    }

    /**
     * Host-owned impression confirmation job. Started in [show]; awaits the qualified
     * impression, records it, and reports it exactly once. Cancelled by terminal paths.
     */
    private var impressionJob: Job? = null

    init {
        // The activity is told when the creative is ready, whichever presentation is current.
        mraidManager.isCreativeReady.onEach { if (it) MraidAdActivity.markCreativeReady() }.launchIn(scope)
    }

    /** True once [show] has been accepted. */
    private val showCalled: Boolean
        get() = phase != Phase.LOADING

    /** True once the creative became visible. */
    private val wasShown: Boolean
        get() = phase == Phase.VISIBLE || phase == Phase.ERRORED

    /**
     * Drops pending work first, then teardown in order: visibility tracker → MRAID manager → WebView.
     */
    @Synchronized
    override fun destroy() {
        // destroy() is idempotent; later calls do nothing.
        if (destroyed) return

        destroyed = true

        // Shown, but closed before the qualified impression fired.
        if (wasShown && !impressionFired) {
            rendererTelemetry.track("renderer_close_before_impression")
        }

        watchdog.destroy()

        // Existing children are cancelled before the teardown is launched, so the teardown
        // coroutine itself is not cancelled.
        scope.coroutineContext.cancelChildren()

        // Tear down on the scope; the scope itself is cancelled once teardown completes.
        scope.launch {
            // The nested finally blocks run each step even if an earlier one throws, keeping the
            // order tracker, then manager, then WebView.
            try {
                visibilityTracker.destroy()
            } finally {
                try {
                    mraidManager.cleanup()
                } finally {
                    mraidWebView.destroy()
                }
            }
        }.invokeOnCompletion {
            // The scope is cancelled only after the teardown coroutine ends; cancelling it sooner
            // would abort the teardown mid-way.
            scope.cancel()
        }
    }

    /**
     * Marks [terminalReported] on a presentation terminal event. Active load-time render failure and
     * the cancelled-show branch in [show] cover paths that never reach here.
     */
    private fun handlePresentationTerminalEvent(event: PresentationTerminalEvent) {
        // At most one terminal callback reaches the listener, whichever path gets here first.
        if (destroyed || terminalReported) return
        terminalReported = true

        when {
            // ERRORED means a post-load failure closed the container, so only onHide is delivered
            // and no reward is granted.
            phase == Phase.ERRORED -> listener.onHide()   // post-load failure closed the container; no onComplete
            event == PresentationTerminalEvent.DISMISSED && phase == Phase.VISIBLE -> { // dismissed only after visible
                // Reward only if the creative stayed foregrounded for the full delay.
                if (rewardEligible) listener.onComplete()
                listener.onHide()
            }
            else -> reportPresentationFailure()
        }
    }

    /**
     * Reports a presentation failure and delivers the phase-correct [FullscreenAd.Listener] callback.
     */
    private fun reportPresentationFailure() {
        rendererTelemetry.track("renderer_render_failed", "presentation_failure")

        deliverPhaseFailure()
    }

    override fun load() {
        when {
            adm.toByteArray(Charsets.UTF_8).size == 0 -> {
                rendererTelemetry.track("renderer_load_failed", "empty_adm")
                listener.onLoadError()
                return
            }

            // The limit is on UTF-8 bytes, not characters: 3,000,000 three-byte characters are
            // 9,000,000 bytes and are rejected.
            adm.toByteArray(Charsets.UTF_8).size > MAX_ADM_SIZE_BYTES -> {
                rendererTelemetry.track("renderer_load_failed", "size_limit_exceeded")
                listener.onLoadError()
                return
            }
        }

        // Forward clickthrough to app layer.
        mraidWebView.clickthroughEvent
            .onEach {
                listener.onClick()
            }.launchIn(scope)

        watchdog.onLoadStarted()

        scope.launch {
            // Resolve the Advertising ID, then load the markup into the WebView.
            val result = withTimeoutOrNull(LOAD_TIMEOUT) {
                // The Advertising ID lookup counts toward LOAD_TIMEOUT along with the HTML load.
                val ifa = advertisingIdProvider.getAdvertisingId()

                mraidWebView.loadHtml(
                    html = adm,
                    advertisingId = ifa.advertisingId,
                    lat = ifa.isLimitAdTrackingEnabled,
                )
            }

            // A null result means LOAD_TIMEOUT (10s) elapsed before loadHtml returned.
            when (result) {
                null -> {
                    watchdog.onLoadFailed()
                    rendererTelemetry.track("renderer_load_failed", "loading_indicator_timeout")
                    listener.onLoadError()
                }

                is CXResult.Success -> {
                    listener.onLoad() // Creative ready
                    // Watch for unrecoverable WebView failures after the successful load.
                    observePostLoadError()
                }

                is CXResult.Failure -> {
                    watchdog.onLoadFailed()

                    rendererTelemetry.emitRendererFailure(result.error, "renderer_load_failed", "initial_load_failure")

                    listener.onLoadError()
                }
            }
        }
    }

    override fun show() {
        // Only the first show() call proceeds.
        if (phase != Phase.LOADING) return

        // The phase moves before any coroutine starts, so a second show() call returns at once.
        phase = Phase.PRESENTING
        watchdog.onShowCalled()

        // Impression confirmation runs alongside the presentation; cancelled on terminal paths.
        impressionJob = scope.launch {
            visibilityTracker.qualifiedImpression.first()
            // Set before the listener call so destroy() and onAdVisible see the impression as
            // already fired.
            impressionFired = true
            mraidWebView.fireOmidImpression()
            watchdog.onImpression()
            listener.onImpression()
        }

        // Presentation suspends until the container is dismissed or fails.
        scope.launch {
            val event = try {
                presenter.present(
                    hostContext = context,
                    mraidWebView = mraidWebView,
                    closeButtonDelay = closeButtonDelay,
                    onAdVisible = ::onAdVisible,
                )
                PresentationTerminalEvent.DISMISSED
            } catch (error: CancellationException) {
                impressionJob?.cancel()
                // Cancellation must not be turned into a FAILED event; otherwise destroying the ad
                // would report a presentation failure.
                throw error // propagate parent-scope cancellation instead of recovering below
            } catch (_: Throwable) {
                // Any other throwable maps to FAILED, which reports onShowError while still
                // PRESENTING, or onHide once visible.
                PresentationTerminalEvent.FAILED
            }

            // An impression that has not qualified by the time the container closes never fires.
            impressionJob?.cancel()
            watchdog.onPresentationEnded()
            handlePresentationTerminalEvent(event)
        }
    }

    /** Records visibility success, arms the reward gate, and fires the show callback. */
    private fun onAdVisible() {
        if (destroyed || terminalReported || phase != Phase.PRESENTING) return

        phase = Phase.VISIBLE
        watchdog.onAdVisible(impressionFired = impressionFired)

        // Creative rendered successfully.
        rendererTelemetry.track("renderer_render_success")

        listener.onShow()

        // listener.onShow() may call destroy(); the reward timer must not start on a destroyed ad.
        if (destroyed) return

        // Arm the reward gate once the creative has become visible.
        if (closeButtonDelay.isPositive()) {
            scope.launch {
                // Accrue only foreground (visible) time against the delay; on background, stop the
                // clock and resume on return.
                var remaining = closeButtonDelay
                // The clock starts only once the presentation is foregrounded, so time spent
                // before that never counts toward the reward.
                foregroundSignal.first { it }
                while (true) {
                    val mark = timeSource.markNow()
                    // A null result means the ad was not backgrounded within the remaining time,
                    // so the full delay has been served in the foreground.
                    val foregrounded = withTimeoutOrNull(remaining) {
                        foregroundSignal.first { !it }
                    }
                    if (foregrounded == null) {
                        break // stayed foreground for the full remaining delay
                    }
                    // Only foreground time counts against the delay. With a 5s delay,
                    // backgrounding after 2s leaves 3s to accrue once the ad is foregrounded
                    // again.
                    remaining -= mark.elapsedNow()
                    if (!remaining.isPositive()) {
                        break
                    }
                    foregroundSignal.first { it }
                }

                rewardEligible = true
            }
        } else {
            // A zero or negative delay makes the reward available as soon as the ad is visible.
            rewardEligible = true
        }
    }

    /** Creates MRAID manager listener for callbacks. */
    private fun createMraidManagerListener() = object : MraidManagerListener {
        override fun onMraidReady() {
            watchdog.onMraidReady(showCalled = showCalled)
        }

        override fun onMraidOrientationProperties(allowOrientationChange: Boolean, forceOrientation: String) {
            MraidAdActivity.setOrientationProperties(allowOrientationChange, forceOrientation)
        }

        override fun onMraidOpenUrl(url: String) {
            listener.onClick()
        }

        // Only the container is closed here; the presentation coroutine then delivers the terminal
        // callbacks.
        override fun onMraidClose() {
            dismissContainer()
        }

        override fun onMraidContentError(mediaType: String, src: String, error: String) {
            // Content errors for fullscreen ads (media failing to load)
        }
    }

    /**
     * Observes [mraidWebView] for an unrecoverable failure after a successful load and delivers
     * the phase-correct terminal callback.
     *
     * - [Phase.VISIBLE]: moves to [Phase.ERRORED] and dismisses the container; the presentation
     * coroutine then delivers [FullscreenAd.Listener.onHide] without a reward.
     * - [Phase.LOADING]: delivers [FullscreenAd.Listener.onLoadError].
     * - [Phase.PRESENTING]: delivers [FullscreenAd.Listener.onShowError] and dismisses the container.
     */
    private fun observePostLoadError() = scope.launch {
        mraidWebView.hasUnrecoverableError.first { it }

        // A teardown that raced this post-load event wins cleanly — never report a late failure.
        if (destroyed) return@launch

        // The watchdog and the pending impression are stopped first so neither can report after
        // this failure.
        watchdog.destroy()
        impressionJob?.cancel()

        // The WebView's own load error is preferred when it recorded one.
        val error = mraidWebView.lastLoadError.value
            ?: RendererError.UnrecoverableWebViewError("MraidWebView")
                .toCloudXError()

        rendererTelemetry.emitRendererFailure(error, "renderer_render_failed", "post_load_failure")

        when (phase) {
            Phase.VISIBLE -> {
                // Set BEFORE [dismissContainer]: phase drives terminal-outcome emission once
                // [present] returns. The crash-close marker is telemetry only.
                phase = Phase.ERRORED

                // A true result means a container was closed, so the presentation coroutine later
                // delivers onHide in ERRORED phase.
                if (dismissContainer()) {
                    rendererTelemetry.track("renderer_fullscreen_crash_close")
                } else if (!terminalReported) {
                    // No container was dismissed, so nothing else delivers the close.
                    terminalReported = true
                    listener.onHide()
                }
            }

            Phase.LOADING -> {
                // No presentation started yet; report a load failure.
                if (!terminalReported) {
                    terminalReported = true

                    // Phase stays LOADING until show() is accepted, so a loaded but unshown ad
                    // reports onLoadError here, after onLoad.
                    deliverPhaseFailure()
                }
            }

            Phase.PRESENTING -> {
                // Report a show failure and close the container.
                if (!terminalReported) {
                    terminalReported = true
                    deliverPhaseFailure()
                }

                // The container is closed even if a terminal callback was already delivered.
                dismissContainer()
            }

            // The coroutine that moved [phase] to ERRORED owns the paired terminal outcome.
            Phase.ERRORED -> {}
        }
    }

    /**
     * The failure listener matching the current [phase]: [FullscreenAd.Listener.onLoadError]
     * during [Phase.LOADING], [FullscreenAd.Listener.onShowError] during [Phase.PRESENTING],
     * and [FullscreenAd.Listener.onHide] during [Phase.VISIBLE] and [Phase.ERRORED].
     */
    private fun deliverPhaseFailure() {
        when (phase) {
            Phase.LOADING -> listener.onLoadError()
            Phase.PRESENTING -> listener.onShowError()
            Phase.VISIBLE, Phase.ERRORED -> listener.onHide()
        }
    }

    // Phases only move forward: LOADING, then PRESENTING on show(), then VISIBLE, then ERRORED on
    // a post-load failure.
    enum class Phase { LOADING, PRESENTING, VISIBLE, ERRORED }

    enum class PresentationTerminalEvent { DISMISSED, FAILED }

    private companion object {
        /** Compatibility cap only. SDK-owned partners should keep well below this limit. */
        @Deprecated(
            message = "Transitional compatibility cap for third-party MRAID creatives; SDK-owned partner " +
                "templates should stay well below this limit independently.",
        )
        /**
         * 8192 * 1024 = 8,388,608 bytes.
         */
        const val MAX_ADM_SIZE_BYTES = 8192 * 1024 // 8 MB

        val LOAD_TIMEOUT = 10.seconds
    }
}
