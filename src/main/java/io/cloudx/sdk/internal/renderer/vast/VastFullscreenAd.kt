/*
 * Loads, plays and reports a fullscreen VAST video ad, then shows its end cards. load() checks the
 * markup size and bridge support, then runs loadPipeline under a timeout: wrapper resolution,
 * media selection, download, duration probe, coordinator and bridge setup, harness HTML and OMID
 * session. show() starts the viewable-impression job and awaits the presenter; the container and
 * coordinator listeners then drive countdowns, skip and close controls, the escape hatch, reward
 * eligibility and the end-card sequence through uiState and phase. terminalReported guards most
 * terminal callbacks so they are delivered once, and destroy tears down trackers, OMID, the web
 * view and the cached media file once.
 */
package io.cloudx.sdk.internal.renderer.vast

import android.content.Context
import android.media.MediaMetadataRetriever
import io.cloudx.sdk.internal.bid.DoubleEndCardConfig
import io.cloudx.sdk.internal.bid.PlayerConfig
import io.cloudx.sdk.internal.common.ViewabilityTracker
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.connectioninfo.ConnectionInfoProvider
import io.cloudx.sdk.internal.httpclient.CloudXHttpClient
import io.cloudx.sdk.internal.renderer.ExternalLinkHandler
import io.cloudx.sdk.internal.renderer.ExternalLinkHandlerImpl
import io.cloudx.sdk.internal.renderer.FullscreenAd
import io.cloudx.sdk.internal.renderer.RendererError
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.emitRendererFailure
import io.cloudx.sdk.internal.renderer.omid.OmidAdSession
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo
import io.cloudx.sdk.internal.renderer.omid.OmidManager
import io.cloudx.sdk.internal.renderer.omid.OmidSessionFactory
import io.cloudx.sdk.internal.renderer.resolveCloseButtonDelay
import io.cloudx.sdk.internal.renderer.vast.endcard.VastEndCardController
import io.cloudx.sdk.internal.renderer.vast.media.VastMediaCache
import io.cloudx.sdk.internal.renderer.vast.media.VastMediaDownloader
import io.cloudx.sdk.internal.renderer.vast.media.VastMediaFileSelector
import io.cloudx.sdk.internal.testing.CXDebugConfig
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.toFailure
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Core-owned fullscreen VAST video ad.
 */
internal class VastFullscreenAd(
    private val context: Context,
    private val adm: String,
    private val vastWebView: VastWebView,
    playerConfig: PlayerConfig?,
    private val isRewarded: Boolean,
    omidCreativeInfo: OmidCreativeInfo,
    override val listener: FullscreenAd.Listener,
    private val rendererTelemetry: RendererTelemetry,
    private val timeProviderService: TimeProviderService = TimeProviderService(),
    private val externalLinkHandler: ExternalLinkHandler = ExternalLinkHandlerImpl(context),
    private val resolver: VastWrapperResolver =
        VastWrapperResolver(VastParser(), CloudXHttpClient.instance(context)),
    private val mediaCache: VastMediaCache = VastMediaCache.forContext(context),
    private val downloader: VastMediaDownloader =
        VastMediaDownloader(mediaCache, CloudXHttpClient.instance(context)),
    createEventTracker: (CoroutineScope) -> VastEventTracker = { scope ->
        VastEventTracker(CloudXHttpClient.instance(context), scope, rendererTelemetry)
    },
    createVisibilityTracker: (CoroutineScope) -> ViewabilityTracker = { scope ->
        ViewabilityTracker(vastWebView, scope)
    },
    private val buildHarnessHtml: (mediaUrl: String, muted: Boolean) -> String = { mediaUrl, muted ->
        VastVideoHtml.build(context, mediaUrl, muted)
    },
    private val createBridge: (VastBridgeHandler) -> VastBridge = { handler ->
        VastBridge(handler, telemetry = rendererTelemetry)
    },
    private val createOmidSession: (verifications: List<VastVerification>) -> OmidAdSession? = { verifications ->
        OmidSessionFactory.videoSession(
            vastWebView,
            verifications,
            omidCreativeInfo,
            OmidManager.instance(context),
            rendererTelemetry,
        )
    },
    private val probeMediaDurationSeconds: (File) -> Double? = { file ->
        val retriever = MediaMetadataRetriever()
        var durationSeconds: Double? = null
        try {
            retriever.setDataSource(file.absolutePath)
            // Metadata duration is in milliseconds, so a value of "15500" yields 15.5 seconds; a
            // missing, non-numeric or non-positive value leaves the result null, and the
            // coordinator is then built without a known duration.
            val durationMs =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            if (durationMs != null) {
                val seconds = durationMs / 1000.0
                if (seconds > 0.0) {
                    durationSeconds = seconds
                }
            }
        } catch (e: Exception) {
            // Unreadable media: the duration stays unknown.
        } finally {
            try {
                // Release runs in finally so the retriever is freed even when setDataSource throws
                // on an unreadable file.
                retriever.release()
            } catch (e: Exception) {
                // Ignored: the retriever is discarded either way.
            }
        }
        durationSeconds
    },
    private val presenter: VastPresenter = VastPresenter(VastAdActivity.Companion::present),
    private val dismissContainer: () -> Boolean = VastAdActivity.Companion::dismiss,
    private val screenWidthPx: Int = context.resources.displayMetrics.widthPixels,
    private val screenHeightPx: Int = context.resources.displayMetrics.heightPixels,
    /**
     * Media bitrate (kbps) to target, or `null` to derive it from the connection type at load
     * time. An explicit value overrides the connection-based choice.
     */
    private val mediaTargetBitrateKbps: Int? = null,
    videoViewableImpressionDwell: Duration = VIEWABLE_IMPRESSION_DWELL,
    private val ioDispatcher: CoroutineDispatcher = ThreadUtils.IODispatcher,
) : FullscreenAd {

    companion object {
        /**
         * Used as the linear CTA label only when the creative has a click-through and no CTA text
         * was configured.
         */
        const val DEFAULT_CTA_TEXT = "Learn More"

        /** The default event tracker of an ad's scope, sending through the context's HTTP client. */
        @JvmStatic
        fun defaultEventTracker(context: Context, rendererTelemetry: RendererTelemetry, scope: CoroutineScope): VastEventTracker =
            VastEventTracker(CloudXHttpClient.instance(context), scope, rendererTelemetry)

        /** Upper bound on the ad markup size, in bytes. */
        const val MAX_ADM_SIZE_BYTES = 8 * 1024 * 1024

        /**
         * Domain attached to telemetry for markup and wrapper failures that carry a VAST error
         * code.
         */
        const val VAST_ERROR_DOMAIN = "io.cloudx.vast"
        /**
         * Domain attached to telemetry for playback errors raised by the coordinator after load.
         */
        const val VAST_MEDIA_ERROR_DOMAIN = "io.cloudx.vast.media"

        /**
         * An exposure at or above this percentage counts as visible for the impression gate.
         */
        const val VIEWABLE_IMPRESSION_VISIBLE_PERCENT = 50f

        /**
         * Caps the whole loadPipeline; expiry is reported as loading_indicator_timeout rather than
         * as a pipeline failure.
         */
        val LOAD_TIMEOUT = 30.seconds
        /**
         * Added to the remaining video time when arming the escape hatch.
         */
        val ESCAPE_HATCH_SLACK = 5.seconds
        /**
         * Escape-hatch delay used while the video duration is still unknown or zero.
         */
        val ESCAPE_HATCH_FALLBACK = 60.seconds
        /**
         * Default dwell passed to the impression gate.
         */
        val VIEWABLE_IMPRESSION_DWELL = 2.seconds

        /** VAST error codes reported as wrapper-resolution failures. */
        val WRAPPER_ERROR_CODES = setOf(300, 301, 302)
    }

    /** Held so destroy removes only the surface this instance registered. */
    private var certControlSurface: CXDebugConfig.VastCertControlSurface? = null

    // LOADING until show, PRESENTING after show, VISIBLE once the container reports onVisible,
    // ERRORED after a post-load failure while visible; the code here only moves forward through
    // these.
    enum class Phase { LOADING, PRESENTING, VISIBLE, ERRORED }

    // Outcome of presenter.present: a normal return counts as DISMISSED and a non-cancellation
    // throw as FAILED.
    enum class PresentationTerminalEvent { DISMISSED, FAILED }

    // Every job launched below, and the trackers, run in this scope; destroy cancels its children
    // first and cancels the scope itself only after cleanup completes.
    private val scope: CoroutineScope = ThreadUtils.createMainImmediateScope("VastFullscreenAd")
    // Delay before the close control appears on each end card; zero or negative shows it at once.
    private val closeButtonDelay: Duration = resolveCloseButtonDelay(playerConfig?.closeDelay)
    // Zero when there is no player config; combined with the creative's skip offset to derive the
    // skip floor or reward threshold.
    private val playerSkipDelay: Duration = playerConfig?.skipDelay ?: Duration.ZERO
    // Passed to both the playback coordinator and the harness HTML so the two start with the same
    // mute state.
    private val mutedByDefault: Boolean = playerConfig?.mutedByDefault ?: false
    private val configuredCtaText: String? = playerConfig?.ctaText
    private val orientation: String? = playerConfig?.orientation
    private val decConfig: DoubleEndCardConfig? = playerConfig?.decConfig

    // Built from the ad's own scope so pending tracking work is cancelled along with it.
    private val eventTracker: VastEventTracker = createEventTracker(scope)
    internal val visibilityTracker: ViewabilityTracker = createVisibilityTracker(scope)

    // Fed by exposure changes, playback progress and completion; its qualified flow triggers the
    // impression.
    internal val impressionGate = VastViewableImpressionGate(videoViewableImpressionDwell)

    // Volatile because destroy is synchronized and may read it outside the scope's jobs.
    @Volatile
    private var phase: Phase = Phase.LOADING

    private var certMuted: Boolean = mutedByDefault

    /** The VAST OMID session, or null; every fire site is a silent no-op without one. */
    private var omidSession: OmidAdSession? = null

    /* Lifecycle reporting one-shots. */
    private var ttffReported = false
    // Set when the ad becomes visible; reportTtff measures from here and does nothing while it is
    // null.
    private var visibleAtMillis: Long? = null

    // Null until the media has downloaded, so position and duration reads fall back to zero before
    // then.
    private var coordinator: VastPlaybackCoordinator? = null

    // Stored before media selection so error beacons can reach the ad's Error urls.
    private var resolvedAd: VastResolvedAd? = null
    private var assetUri: String? = null
    // Kept so destroy can delete the downloaded file from the media cache.
    private var downloadedFile: File? = null

    // ---- Progressive disclosure ----
    internal val uiState = MutableStateFlow(VastContainerUiState())
    // At most one escape hatch is armed; scheduleEscapeHatch cancels the previous job before
    // launching.
    private var escapeHatchJob: Job? = null

    // ---- End-card presentation ----
    private var endCardController: VastEndCardController? = null
    // -1 means no end card is shown yet, so the first advance through index + 1 lands on card 0.
    private var endCardIndex = -1
    // Timer that reveals the close control on the current end card; replaced whenever a new card
    // is shown.
    private var endCardCloseJob: Job? = null

    // Read by destroy to track closes that happened before the impression fired.
    @Volatile
    private var impressionFired = false

    // Cancelled when the presentation ends or a post-load web view error occurs, so no impression
    // fires after either.
    private var impressionJob: Job? = null

    // Volatile and checked in callbacks and launched jobs so nothing runs against a torn-down web
    // view.
    @Volatile
    private var destroyed = false
    // Once set, handlePresentationTerminalEvent and the pre-visible branch of routePostLoadFailure
    // deliver nothing more.
    private var terminalReported = false

    // ---- Reward state for the rewarded variant ----
    private var rewardEligible = false

    // Built at show time, so the CTA label reflects the resolved ad: no click-through means no CTA
    // text at all.
    private fun buildPresentation(): VastPresentation =
        VastPresentation(
            vastWebView,
            (
                if (resolvedAd?.ad?.linear?.clickThroughUrl != null) {
                    configuredCtaText ?: DEFAULT_CTA_TEXT
                } else {
                    null
                }
                ),
            orientation,
            uiState,
            createContainerListener(),
        )

    /**
     * `[ASSETURI]`/`[CONTENTPLAYHEAD]` context for a click-through fire. Must be called at
     * fire time (the playhead changes), never captured.
     */
    private fun clickMacros(): VastMacroValues =
        VastMacroValues(
            coordinator?.positionMs,
            assetUri,
            null,
        )

    /** Listener for the fullscreen container's callbacks. */
    private fun createContainerListener(): VastPresentation.Listener =
        object : VastPresentation.Listener {

            // Forwards to onAdVisible, which acts only on the first visibility while PRESENTING.
            override fun onVisible() {
                onAdVisible()
            }

            override fun onCloseClick() {
                // A close during the video stops the escape hatch and jumps to end cards;
                // dismissIfEmpty = true makes a close with no end cards dismiss immediately.
                if (!endCardsPresented) {
                    escapeHatchJob?.cancel()
                    presentEndCards(dismissIfEmpty = true)
                    return
                }
                // Advance to the next end card if there is one, otherwise close.
                if (endCardController?.cardAt(endCardIndex + 1) != null) {
                    // Each later close moves to the next card in the controller's order.
                    showEndCard(endCardIndex + 1)
                } else {
                    // Close on the last card, or when there is no controller, dismisses the
                    // container.
                    dismissContainer()
                }
            }

            // A skip during the video fires the ad's skip trackings and OMID's skipped, then goes on as a close.
            override fun onSkip() {
                // Skip trackings fire only while the video is visible and before end cards; later
                // the skip is treated purely as a close.
                if (phase == Phase.VISIBLE && !endCardsPresented) coordinator?.fireSkip()
                onCloseClick()
            }

            override fun onCtaClick() {
                // Trackings and listener.onClick run only if the external open succeeds.
                openLinearClickThrough()
            }

            override fun onEndCardCtaClick() {
                // Nothing happens when no card is shown or the current card has no click-through
                // url.
                val url = endCardController?.cardAt(endCardIndex)?.clickThroughUrl ?: return
                openClickThrough(url) {
                    // The card is looked up again when the trackings fire, and they are skipped if
                    // that lookup yields no tracking urls.
                    eventTracker.fireClickTrackings(
                        endCardController?.cardAt(endCardIndex)?.clickTrackingUrls ?: return@openClickThrough,
                        clickMacros(),
                    )
                }
            }
        }

    private fun createCoordinatorListener(): VastPlaybackCoordinator.Listener =
        object : VastPlaybackCoordinator.Listener {
            override fun onPlaybackStarted() {
                // Playback starts before visibility are ignored, so TTFF is never measured without
                // a start time.
                if (phase != Phase.VISIBLE) return
                reportTtff()
                val hasClickThrough = resolvedAd?.ad?.linear?.clickThroughUrl != null
                // Reveals the linear CTA and makes the video clickable only when the creative has
                // a click-through.
                uiState.value =
                    uiState.value.copy(
                        linearCtaVisible = hasClickThrough,
                        linearClickable = hasClickThrough,
                    )
            }

            override fun onPlaybackPositionChanged(positionSeconds: Double, durationSeconds: Double) {
                // Progressive disclosure plus the rewarded timed phase.
                impressionGate.onPlaybackProgress(positionSeconds)
                if (!videoCompleted &&
                    !endCardsPresented &&
                    phase == Phase.VISIBLE
                ) {
                    uiState.value =
                        if (isRewarded) {
                            // Rewarded threshold from the player skip delay, the creative skip
                            // offset and the duration; null means there is no threshold and the
                            // countdown runs to the video's end.
                            val offset =
                                resolveRewardedSkipOffset(
                                    playerSkipDelay,
                                    resolvedAd?.ad?.linear?.skipOffset,
                                    durationSeconds,
                                )
                            // With a 15 s threshold, position 15.2 makes the ad reward-eligible;
                            // the flag is never reset afterwards.
                            if (offset != null && positionSeconds >= offset.inWholeMilliseconds / 1000.0) {
                                rewardEligible = true
                            }
                            rewardedUiState(positionSeconds, durationSeconds, offset)
                        } else {
                            interstitialUiState(positionSeconds, durationSeconds)
                        }
                }
            }

            override fun onPlaybackCompleted() {
                // A completion after end cards (for example after skip or the escape hatch) is
                // ignored so end cards are not rebuilt.
                if (destroyed || endCardsPresented) return
                // Video completion feeds the viewable impression gate.
                impressionGate.onCompletedWhileVisible()
                // Completion makes the ad reward-eligible even if no threshold was reached.
                rewardEligible = true
                videoCompleted = true
                escapeHatchJob?.cancel()
                // dismissIfEmpty = false keeps the container open with just a close control when
                // there are no end cards.
                presentEndCards(dismissIfEmpty = false)
            }

            override fun onPlaybackPaused() {
                // Playback paused while the hatch clock ran would otherwise end the video early.
                escapeHatchJob?.cancel() // a pause stops the escape-hatch clock
            }

            override fun onPlaybackResumed() {
                if (phase == Phase.VISIBLE && !videoCompleted && !endCardsPresented) {
                    // Rearmed from the current position so the hatch covers only the remaining
                    // time.
                    scheduleEscapeHatch()
                }
            }

            override fun onDurationKnown(durationSeconds: Double) {
                if (phase == Phase.VISIBLE && !videoCompleted && !endCardsPresented) {
                    // The first known duration replaces the 60 s fallback with remaining time plus
                    // slack.
                    scheduleEscapeHatch()
                }
            }

            override fun onPlaybackError(code: Int?, message: String?) {
                if (destroyed) return
                // Tracks the player's error code under the media domain before routing by phase.
                rendererTelemetry.track(
                    "renderer_render_failed",
                    "post_load_failure",
                    VAST_MEDIA_ERROR_DOMAIN,
                    code,
                )
                routePostLoadFailure()
            }
        }

    // Set on completion; suppresses countdown updates, hatch rearming and a second end-card
    // presentation.
    internal var videoCompleted = false

    /** Countdown to the skip floor for the interstitial variant, then the skip control. */
    private fun interstitialUiState(positionSeconds: Double, durationSeconds: Double): VastContainerUiState {
        // Example: a 5 s floor at position 1.2 leaves 3.8 s, giving countdown 4 and progress 0.76;
        // a zero floor makes remaining at most zero, so skip shows at once and no division by zero
        // occurs.
        val floorSeconds =
            resolveSkipFloor(
                playerSkipDelay,
                resolvedAd?.ad?.linear?.skipOffset,
                durationSeconds,
            ).inWholeMilliseconds / 1000.0
        val remaining = floorSeconds - positionSeconds
        if (remaining > 0.0) {
            return uiState.value.copy(
                countdownSeconds = ceil(remaining).toInt(),
                countdownProgress = (remaining / floorSeconds).toFloat(),
                skipVisible = false,
            )
        }
        // Once the floor is passed the countdown is cleared and the skip control shown.
        return uiState.value.copy(countdownSeconds = null, skipVisible = true)
    }

    /**
     * Countdown for the rewarded variant: to the reward threshold when there is one
     * (then the close control), else to the end of the video.
     */
    private fun rewardedUiState(
        positionSeconds: Double,
        durationSeconds: Double,
        threshold: Duration?,
    ): VastContainerUiState {
        // Example without a threshold: duration 30, position 12.5 gives countdown 18 and progress
        // about 0.58; an unknown duration (0) gives no countdown number and full progress.
        if (threshold == null) {
            val remaining = (durationSeconds - positionSeconds).coerceAtLeast(0.0)
            return uiState.value.copy(
                countdownSeconds = if (durationSeconds > 0.0) ceil(remaining).toInt() else null,
                countdownProgress = if (durationSeconds > 0.0) (remaining / durationSeconds).toFloat() else 1f,
                skipVisible = false,
            )
        }
        // Example with a 10 s threshold at position 4: remaining 6, countdown 6, progress 0.6.
        val thresholdSeconds = threshold.inWholeMilliseconds / 1000.0
        val remaining = thresholdSeconds - positionSeconds
        if (remaining > 0.0) {
            return uiState.value.copy(
                countdownSeconds = ceil(remaining).toInt(),
                countdownProgress = (remaining / thresholdSeconds).toFloat(),
                skipVisible = false,
            )
        }
        // The rewarded variant reveals close, not skip, once the threshold is reached.
        return uiState.value.copy(countdownSeconds = null, closeVisible = true)
    }

    internal fun onAdVisible() {
        // Runs once: only from PRESENTING, and never after destroy or a terminal report.
        if (destroyed || terminalReported || phase != Phase.PRESENTING) return
        phase = Phase.VISIBLE
        visibleAtMillis = timeProviderService.currentTime()
        rendererTelemetry.track("renderer_render_success")
        listener.onShow()
        // listener.onShow may destroy the ad, so playback and the hatch start only if it has not.
        if (!destroyed) {
            vastWebView.startVideo()
            scheduleEscapeHatch()
        }
    }

    /**
     * Escape hatch: if playback does not complete within the remaining duration plus
     * [ESCAPE_HATCH_SLACK] (or [ESCAPE_HATCH_FALLBACK] while the duration is unknown),
     * the ad moves on so the user is never trapped.
     */
    private fun scheduleEscapeHatch() {
        // Example: duration 30, position 10 arms a hatch of 20 s plus 5 s slack, i.e. 25 s.
        escapeHatchJob?.cancel()
        val durationSeconds = coordinator?.durationSeconds ?: 0.0
        // positionMs converted to seconds to match durationSeconds.
        val positionSeconds = (coordinator?.positionMs ?: 0L) / 1000.0
        val timeout =
            if (durationSeconds > 0.0) {
                (durationSeconds - positionSeconds).coerceAtLeast(0.0).seconds + ESCAPE_HATCH_SLACK
            } else {
                ESCAPE_HATCH_FALLBACK
            }
        escapeHatchJob =
            scope.launch {
                delay(timeout)
                // When the hatch expires the video is treated as over and end cards are shown
                // without dismissing on empty.
                if (!destroyed && !videoCompleted && !endCardsPresented) {
                    presentEndCards(dismissIfEmpty = false)
                }
            }
    }

    /**
     * Open a click-through: on success fire the trackings, then listener.onClick;
     * on failure report telemetry only.
     */
    internal fun openClickThrough(
        url: String,
        fireTrackings: () -> Unit,
    ) {
        // The handler returns a result; trackings and onClick depend on it succeeding.
        val opened = externalLinkHandler(url)
        opened.onSuccess {
            fireTrackings()
            listener.onClick()
        }
        opened.onFailure {
            // A failed open only tracks telemetry; no click callback or trackings.
            rendererTelemetry.track(
                "method_renderer_navigation_denied",
                "external_open_failed",
            )
        }
    }

    /** Linear CTA: opens the creative's own click-through. */
    internal fun openLinearClickThrough() {
        // No click-through means the CTA does nothing.
        val clickThrough = resolvedAd?.ad?.linear?.clickThroughUrl ?: return
        // Trackings are the coordinator's linear click trackings.
        openClickThrough(clickThrough) { coordinator?.fireClickTrackings() }
    }

    // ---- End-card presentation + routing ----

    internal fun presentEndCards(dismissIfEmpty: Boolean) {
        // Set before any early return so the hatch, completion and skip paths treat the video as
        // finished from here on.
        endCardsPresented = true
        val resolved =
            resolvedAd ?: run {
                // Without a resolved ad there is nothing to show, so the container is dismissed.
                dismissContainer()
                return
            }
        // Card list derives from the ad, the double-end-card config and the screen size.
        val controller = VastEndCardController(resolved.ad, decConfig, screenWidthPx, screenHeightPx)
        endCardController = controller
        if (controller.cards.isEmpty()) {
            // No end cards: either close right away or leave only the close control.
            if (dismissIfEmpty) dismissContainer() else uiState.value = VastContainerUiState(closeVisible = true)
            return
        }
        // Always starts from the first card.
        showEndCard(0)
    }

    private fun registerCertControlSurface() = Unit

    private var endCardsPresented = false

    /** Render an end card and fire its creativeView trackings. */
    internal fun showEndCard(index: Int) {
        // An out-of-range index returns without changing the shown card or index.
        val card = endCardController?.cardAt(index) ?: return
        endCardIndex = index
        vastWebView.loadEndCardHtml(card.html)
        rendererTelemetry.track("renderer_end_card_shown", card.kind)
        // Only cards that route creative clicks get a navigation handler; others clear it with
        // null.
        val navigationHandler = if (card.routesCreativeClick) ::routeEndCardCreativeClick else null
        vastWebView.setEndCardNavigationHandler(navigationHandler)
        // creativeView trackings fire each time a card is shown, using the fire-time playhead and
        // asset uri.
        eventTracker.fireTrackingEvent(
            VastTrackingEvent.CREATIVE_VIEW,
            card.creativeViewUrls,
            clickMacros(),
        )
        // State is replaced wholesale, dropping the video countdown, skip and linear CTA flags.
        uiState.value =
            VastContainerUiState(
                closeVisible = !closeButtonDelay.isPositive(),
                ctaVisible = card.clickThroughUrl != null,
            )
        // Cancelling the previous card's timer stops it from revealing close early on this card.
        endCardCloseJob?.cancel()
        if (closeButtonDelay.isPositive()) {
            endCardCloseJob =
                scope.launch {
                    delay(closeButtonDelay)
                    uiState.value = uiState.value.copy(closeVisible = true)
                }
        }
    }

    /**
     * Creative click from the displayed end card: opens the url and fires the card's
     * click trackings. Returns false when no end card is shown.
     */
    internal fun routeEndCardCreativeClick(url: String): Boolean {
        // Trackings come from the card shown now, whatever url the click carried.
        val card = endCardController?.cardAt(endCardIndex) ?: return false
        openClickThrough(url) {
            eventTracker.fireClickTrackings(card.clickTrackingUrls, clickMacros())
        }
        // True tells the web view the navigation was handled here.
        return true
    }

    private fun reportTtff() {
        if (ttffReported) return
        // Marked before the null check, so TTFF is attempted at most once.
        ttffReported = true
        val presentedAt = visibleAtMillis ?: return
        val durationMillis = timeProviderService.currentTime() - presentedAt
        // Example: 2500 ms from visibility to playback start falls in the 1s_3s bucket.
        val bucket =
            when {
                durationMillis < 1_000 -> "lt_1s"
                durationMillis < 3_000 -> "1s_3s"
                durationMillis < 8_000 -> "3s_8s"
                else -> "gt_8s"
            }
        rendererTelemetry.track("renderer_video_ttff", bucket)
    }

    /**
     * Target bitrate for VAST media selection. An explicit override ([mediaTargetBitrateKbps])
     * wins outright; otherwise it is derived from the current connection type (null when
     * no connection info is available).
     */
    private suspend fun resolveMediaTargetBitrate(): Int {
        mediaTargetBitrateKbps?.let { return it }
        // Connection lookup runs on the IO dispatcher; the selector maps a missing type itself.
        return withContext(ioDispatcher) {
            val connectionInfo =
                ConnectionInfoProvider.instance(context).getConnectionInfo()
            VastMediaFileSelector.bitrateForConnection(connectionInfo?.type)
        }
    }

    override fun load() {
        // Ad markup size guard: runs before any parsing.
        val admSize = adm.toByteArray(Charsets.UTF_8).size
        // Empty markup fails before parsing or any network work.
        if (admSize == 0) {
            rendererTelemetry.track("renderer_load_failed", "empty_adm")
            listener.onLoadError()
            return
        }
        // Size is measured in UTF-8 bytes against the 8 MiB cap.
        if (admSize > MAX_ADM_SIZE_BYTES) {
            rendererTelemetry.track("renderer_load_failed", "size_limit_exceeded")
            listener.onLoadError()
            return
        }
        // Bridge-capability preflight: a web view without the bridge fails at load.
        if (!vastWebView.isBridgeSupported()) {
            // Failing here avoids downloading media that could never be driven.
            rendererTelemetry.track("renderer_load_failed", "bridge_unsupported")
            listener.onLoadError()
            return
        }
        scope.launch {
            // A null outcome is the load timeout, reported distinctly.
            val outcome = withTimeoutOrNull(LOAD_TIMEOUT) { loadPipeline() }
            // A null result means LOAD_TIMEOUT expired; otherwise it is the pipeline's own result.
            when (outcome) {
                null -> {
                    rendererTelemetry.track("renderer_load_failed", "loading_indicator_timeout")
                    listener.onLoadError()
                }

                is CXResult.Success -> {
                    // The post-load error watcher starts only after a successful load.
                    listener.onLoad()
                    // A crash after onLoad still routes through the terminal guard.
                    observePostLoadError()
                }

                is CXResult.Failure -> {
                    // Failures with a VAST code are tracked with the code and domain; others go
                    // through emitRendererFailure.
                    val vastCode = outcome.error.toVastErrorCode()
                    if (vastCode != null) {
                        rendererTelemetry.track("renderer_load_failed", "initial_load_failure", VAST_ERROR_DOMAIN, vastCode)
                    } else {
                        rendererTelemetry.emitRendererFailure(outcome.error, "renderer_load_failed", "initial_load_failure")
                    }
                    listener.onLoadError()
                }
            }
        }
    }

    // Steps run in order: resolve wrappers, select media, download, probe duration, build
    // coordinator, register bridge, load HTML, then start OMID; any failure returns early without
    // the later steps.
    internal suspend fun loadPipeline(): CXResult<Unit> {
        val resolved =
            when (val result = resolver.resolve(adm)) {
                is CXResult.Failure -> {
                    val code = result.error.toVastErrorCode()
                    // Only wrapper error codes get the extra wrapper-resolution telemetry; the
                    // failure is returned either way.
                    if (code != null && code in WRAPPER_ERROR_CODES) {
                        rendererTelemetry.track("renderer_vast_wrapper_resolution", "failed", VAST_ERROR_DOMAIN, code)
                    }
                    return result
                }

                is CXResult.Success -> result.value
            }
        resolvedAd = resolved
        // Telemetry for wrapper chains that resolved to an inline ad.
        if (resolved.wrapperDepth > 0) {
            rendererTelemetry.track("renderer_vast_wrapper_resolution", "resolved")
        }
        // Selection weighs screen size and the target bitrate; no candidate yields VAST error 403
        // and fires the error beacon.
        val mediaFile =
            VastMediaFileSelector.select(
                resolved.ad.linear.mediaFiles,
                screenWidthPx,
                screenHeightPx,
                resolveMediaTargetBitrate(),
            ) ?: return vastFailure(403, "No selectable media file.").also {
                fireErrorBeacon(403)
            }
        // Set before download so the error beacon and click macros can carry the asset uri.
        assetUri = mediaFile.url
        val downloadResult = downloader.download(mediaFile)
        when (downloadResult) {
            is CXResult.Failure -> {
                // Errors without a VAST code are reported as 900 (undefined error).
                val vastCode = downloadResult.error.toVastErrorCode()
                // Download failures fire the beacon with their VAST code, or 900 when they have
                // none.
                fireErrorBeacon(vastCode ?: 900)
                return downloadResult
            }

            is CXResult.Success -> {
                val downloaded = downloadResult.value
                downloadedFile = downloaded
                // Duration probing reads the file, so it runs on the IO dispatcher.
                val durationSeconds =
                    withContext(ioDispatcher) {
                        probeMediaDurationSeconds(
                            downloaded,
                        )
                    }
                // The probed duration may be null; the coordinator's own duration then applies.
                val newCoordinator =
                    VastPlaybackCoordinator(
                        resolved.ad,
                        mediaFile.url,
                        mutedByDefault,
                        eventTracker,
                        rendererTelemetry,
                        createCoordinatorListener(),
                        durationSeconds,
                    )
                coordinator = newCoordinator
                // Backstop behind the isBridgeSupported() preflight.
                if (!vastWebView.registerBridge(createBridge(newCoordinator))) {
                    return RendererError.BridgeUnsupported("VastWebView").toCloudXError().toFailure()
                }
                // A missing file is only tracked; loading continues.
                if (!downloaded.exists()) {
                    rendererTelemetry.track("renderer_vast_media_missing")
                }
                // The downloaded file is exposed to the harness through a web-view media url.
                val html = buildHarnessHtml(VastWebView.mediaUrlFor(downloaded), mutedByDefault)
                val loadResult = vastWebView.loadVideoHtml(html)
                // The OMID session is created only after the video HTML loads successfully.
                if (loadResult is CXResult.Success) {
                    if (resolved.wrapperDepth > 0) {
                        rendererTelemetry.track("renderer_vast_wrapper_depth", resolved.wrapperDepth.toString())
                    }
                    val session = createOmidSession(resolved.ad.verifications)
                    omidSession = session
                    newCoordinator.omidSession = session
                    // Falls back to the coordinator's duration when probing found none.
                    markOmidLoaded(durationSeconds ?: newCoordinator.durationSeconds)
                }
                return loadResult
            }
        }
    }

    /** Report the OMID loaded event with the skip offset that applies to this ad. */
    private fun markOmidLoaded(durationSeconds: Double) {
        // Rewarded ads report their reward threshold and interstitials their skip floor as the
        // OMID skip offset.
        val offset =
            if (isRewarded) {
                resolveRewardedSkipOffset(playerSkipDelay, resolvedAd?.ad?.linear?.skipOffset, durationSeconds)
            } else {
                resolveSkipFloor(playerSkipDelay, resolvedAd?.ad?.linear?.skipOffset, durationSeconds)
            }
        // A null offset reports not skippable with offset 0.
        omidSession?.markLoaded(
            offset != null,
            ((offset?.inWholeMilliseconds ?: 0L) / 1000.0).toFloat(),
        )
    }

    /**
     * Post-load unrecoverable web view error: reports the failure and routes it by phase
     * (see [routePostLoadFailure]).
     */
    private fun observePostLoadError(): Job =
        scope.launch {
            // Suspends until the web view flags an unrecoverable error.
            vastWebView.hasUnrecoverableError.first { it }
            if (destroyed) return@launch
            // Stops a pending impression so none fires after a crash.
            impressionJob?.cancel()
            // Uses the web view's last load error, or a generic unrecoverable error.
            val crashError =
                vastWebView.lastLoadError.value
                    ?: RendererError.UnrecoverableWebViewError("VastWebView").toCloudXError()
            rendererTelemetry.emitRendererFailure(
                crashError,
                "renderer_render_failed",
                "post_load_failure",
            )
            routePostLoadFailure()
        }

    // Routes a post-load failure by phase.
    private fun routePostLoadFailure() {
        when (phase) {
            Phase.VISIBLE -> {
                // ERRORED makes later playback errors no-ops and makes the presentation's end
                // deliver onHide.
                phase = Phase.ERRORED
                // When dismissContainer returns false, onHide is delivered here; when true, only
                // crash-close telemetry is tracked and onHide is left to the presentation's end.
                if (!dismissContainer()) {
                    if (!terminalReported) {
                        terminalReported = true
                        listener.onHide()
                    }
                } else {
                    rendererTelemetry.track(
                        "renderer_fullscreen_crash_close",
                    )
                }
            }

            Phase.LOADING, Phase.PRESENTING -> {
                // Before visibility the failure maps to onLoadError or onShowError, reported once.
                if (!terminalReported) {
                    terminalReported = true
                    deliverPhaseFailure()
                }
                dismissContainer()
            }

            // Already errored: nothing more to report.
            Phase.ERRORED -> Unit
        }
    }

    /** Fires the resolved ad's `<Error>` urls with the given VAST error code. */
    private fun fireErrorBeacon(errorCode: Int) {
        // No resolved ad means no error urls, so no beacon.
        val errorUrls = resolvedAd?.ad?.errorUrls ?: return
        eventTracker.fireError(errorUrls, errorCode, assetUri)
    }

    @Synchronized
    override fun destroy() {
        // Synchronized and guarded so teardown runs at most once.
        if (destroyed) return
        destroyed = true
        // Remove only the surface this instance registered.
        certControlSurface?.let {
            if (CXDebugConfig.vastCertControlSurface === it) {
                CXDebugConfig.vastCertControlSurface = null
            }
        }
        certControlSurface = null
        // Shown but closed before the viewable impression fired.
        if (wasShown && !impressionFired) {
            rendererTelemetry.track("renderer_close_before_impression")
        }
        // The coordinator reports events it never fired before the scope is torn down.
        coordinator?.reportUnfiredEvents()
        // Cancels the hatch, impression, close and watcher jobs; the scope stays active for the
        // cleanup launch below.
        scope.coroutineContext.cancelChildren()
        scope.launch {
            // Nested try/finally so each later step still runs if an earlier one throws.
            try {
                visibilityTracker.destroy()
            } finally {
                try {
                    omidSession?.finish()
                } finally {
                    try {
                        vastWebView.destroy()
                    } finally {
                        downloadedFile?.let(mediaCache::delete)
                    }
                }
            }
        }.invokeOnCompletion {
            // The scope is cancelled only after cleanup has finished.
            scope.cancel()
        }
    }

    // True once the ad reached visibility, including when it errored afterwards.
    private val wasShown: Boolean
        get() = phase == Phase.VISIBLE || phase == Phase.ERRORED

    // ---- Fullscreen presentation surface ----

    override fun show() {
        // Sets PRESENTING so onAdVisible and phase failures map to show rather than load.
        phase = Phase.PRESENTING
        registerCertControlSurface()
        // Impression fires once the viewable gate qualifies: trackings, OMID,
        // then listener.onImpression.
        impressionJob =
            scope.launch {
                // Child job feeding exposure changes into the gate until it qualifies.
                val feeder =
                    launch {
                        visibilityTracker.exposure.collect { exposure ->
                            impressionGate.onVisibilityChanged(
                                exposure.exposedPercentage >= VIEWABLE_IMPRESSION_VISIBLE_PERCENT,
                            )
                        }
                    }
                // Waits for the first qualification only.
                impressionGate.qualified.first()
                // Stops feeding exposure once the impression is decided.
                feeder.cancel()
                // Set before the callbacks so destroy from within them sees the impression as
                // fired.
                impressionFired = true
                // Impression order is coordinator trackings, then OMID, then
                // listener.onImpression.
                coordinator?.fireImpression()
                omidSession?.fireImpression()
                listener.onImpression()
            }
        // Awaits the presentation's end. A cancellation is rethrown after cleanup so that
        // destroy is never counted as a dismissal.
        scope.launch {
            // present suspends until the presentation ends.
            val outcome =
                try {
                    presenter.present(context, buildPresentation())
                    PresentationTerminalEvent.DISMISSED
                } catch (cancellation: CancellationException) {
                    // Cancellation (from destroy) stops the impression and is rethrown, so no
                    // terminal event is handled.
                    impressionJob?.cancel()
                    throw cancellation
                } catch (error: Throwable) {
                    PresentationTerminalEvent.FAILED
                }
            // The presentation ended, so no impression can fire later.
            impressionJob?.cancel()
            handlePresentationTerminalEvent(outcome)
        }
    }

    /**
     * Delivers the terminal listener callbacks for the presentation's end, at most once:
     * a dismissal after the ad was visible completes (if reward-eligible) and hides;
     * anything else is a presentation failure for the current phase.
     */
    private fun handlePresentationTerminalEvent(terminalEvent: PresentationTerminalEvent) {
        // Nothing is delivered after destroy or an earlier terminal report.
        if (destroyed || terminalReported) return
        terminalReported = true
        when (phase) {
            // ERRORED hides regardless of how the presentation ended.
            Phase.ERRORED -> listener.onHide()
            else ->
                when (terminalEvent) {
                    PresentationTerminalEvent.DISMISSED ->
                        if (phase == Phase.VISIBLE) {
                            // Reward-eligible ads complete before hiding; a rewarded ad closed
                            // early only tracks the forfeit.
                            if (rewardEligible) {
                                listener.onComplete()
                            } else if (isRewarded) {
                                rendererTelemetry.track(
                                    "fullscreen_reward_forfeit",
                                )
                            }
                            listener.onHide()
                        } else {
                            // Dismissed before becoming visible counts as a presentation failure.
                            rendererTelemetry.track(
                                "renderer_render_failed",
                                "presentation_failure",
                            )
                            deliverPhaseFailure()
                        }
                    PresentationTerminalEvent.FAILED -> {
                        rendererTelemetry.track("renderer_render_failed", "presentation_failure")
                        deliverPhaseFailure()
                    }
                }
        }
    }

    private fun deliverPhaseFailure() {
        // Maps the current phase to its failure callback: hide once shown, load error while
        // loading, show error while presenting.
        when (phase) {
            Phase.VISIBLE, Phase.ERRORED -> listener.onHide()
            Phase.LOADING -> listener.onLoadError()
            Phase.PRESENTING -> listener.onShowError()
        }
    }

    /** Runs [block] only if no terminal event has been reported yet. */
    private fun deliverTerminalOnce(block: () -> Unit) {
        if (terminalReported) return
        terminalReported = true
        block()
    }
}
