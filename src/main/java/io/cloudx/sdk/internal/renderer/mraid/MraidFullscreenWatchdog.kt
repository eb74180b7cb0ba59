package io.cloudx.sdk.internal.renderer.mraid

import io.cloudx.sdk.internal.renderer.RendererTelemetry
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tracks and fires the renderer "stuck" watchdogs (load / ready / impression / close)
 * for a single MRAID fullscreen ad session.
 *
 * Each watchdog is a coroutine launched in [scope] that reports a telemetry metric once its
 * timeout elapses, unless it is cancelled first or the watchdog has been [destroy]ed.
 */
internal class MraidFullscreenWatchdog(
    private val scope: CoroutineScope,
    private val closeButtonDelay: Duration,
    private val rendererTelemetry: RendererTelemetry,
) {

    private var stuckLoadJob: Job? = null
    private var stuckReadyJob: Job? = null
    private var stuckImpressionJob: Job? = null
    private var stuckCloseJob: Job? = null

    /**
     * Set by [destroy]; a watchdog whose delay has already elapsed checks it before reporting,
     * so no telemetry fires after teardown.
     */
    @Volatile
    private var destroyed: Boolean = false

    /**
     * Records that a load error was already reported, so a later [onMraidReady] does not
     * arm the ready watchdog.
     */
    private var loadFailed: Boolean = false

    /**
     * Cancels all stuck-watchdog jobs and marks this watchdog [destroyed] so any watchdog
     * delay that already resumed does not fire telemetry after teardown.
     */
    fun destroy() {
        // Set before cancelling, so a watchdog whose delay has already returned still sees the
        // flag when it reaches the check.
        destroyed = true
        stuckLoadJob?.cancel()
        stuckReadyJob?.cancel()
        stuckImpressionJob?.cancel()
        stuckCloseJob?.cancel()
    }

    /**
     * Ad content started loading; arms the load watchdog.
     */
    fun onLoadStarted() {
        stuckLoadJob = armStuckWatchdog(STUCK_LOAD_TIMEOUT, "renderer_stuck_load")
    }

    /**
     * MRAID reported ready; cancels the load watchdog and, if show() has not been called yet,
     * arms the ready watchdog.
     */
    fun onMraidReady(showCalled: Boolean) {
        // Cancelled even when show() was already called, because reaching ready means loading
        // finished.
        stuckLoadJob?.cancel()
        // Don't arm the "ready" watchdog if onLoadFailed() already fired.
        if (!showCalled && !loadFailed) {
            // Reports after 60 s unless onShowCalled, onLoadFailed or destroy cancels it first.
            stuckReadyJob = armStuckWatchdog(STUCK_READY_TIMEOUT, "renderer_stuck_ready")
        }
    }

    /**
     * The fullscreen surface became visible. Arms the impression watchdog unless the
     * impression has already fired, and arms the close watchdog.
     */
    fun onAdVisible(impressionFired: Boolean) {
        if (!impressionFired) {
            stuckImpressionJob = armStuckWatchdog(STUCK_IMPRESSION_TIMEOUT, "renderer_stuck_impression")
        }
        // The close watchdog fires STUCK_CLOSE_TIMEOUT after the close-button delay;
        // a negative delay is treated as zero.
        val closeWatchdogDelay = closeButtonDelay.coerceAtLeast(Duration.ZERO) + STUCK_CLOSE_TIMEOUT
        // Armed whether or not the impression fired. Only onPresentationEnded or destroy cancel
        // it.
        stuckCloseJob = armStuckWatchdog(closeWatchdogDelay, "renderer_stuck_close")
    }

    /**
     * The impression fired.
     */
    fun onImpression() {
        stuckImpressionJob?.cancel()
    }

    /**
     * show() was called.
     */
    fun onShowCalled() {
        stuckReadyJob?.cancel()
    }

    /**
     * Fullscreen ad presentation ended.
     */
    fun onPresentationEnded() {
        // Also cancels the impression watchdog, so a presentation that ends before its impression
        // does not later report a stuck impression.
        stuckImpressionJob?.cancel()
        stuckCloseJob?.cancel()
    }

    /**
     * The ad content failed to load. Cancels the load/ready watchdogs so they don't report a
     * timeout on top of the error, and records the failure in [loadFailed].
     */
    fun onLoadFailed() {
        // Never cleared, so for the rest of this session onMraidReady no longer arms the ready
        // watchdog.
        loadFailed = true
        stuckLoadJob?.cancel()
        stuckReadyJob?.cancel()
    }

    /**
     * Launches a stuck-state watchdog that fires [metricName] after [timeout] unless it is
     * cancelled first or this watchdog is [destroyed].
     */
    private fun armStuckWatchdog(timeout: Duration, metricName: String): Job = scope.launch {
        delay(timeout)
        // Once delay returns there is no further suspension point, so cancel() alone cannot stop
        // the report. The destroyed check does.
        if (!destroyed) rendererTelemetry.track(metricName)
    }

    /**
     * Each timeout is measured from the call that armed its watchdog.
     */
    private companion object {
        // Watchdog thresholds — tune in one place rather than at each call site.
        val STUCK_LOAD_TIMEOUT = 30.seconds
        val STUCK_READY_TIMEOUT = 60.seconds
        val STUCK_IMPRESSION_TIMEOUT = 12.seconds
        val STUCK_CLOSE_TIMEOUT = 30.seconds
    }
}
