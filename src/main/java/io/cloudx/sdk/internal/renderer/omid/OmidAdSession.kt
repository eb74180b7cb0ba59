package io.cloudx.sdk.internal.renderer.omid

import android.view.View
import com.iab.omid.library.cloudxio.adsession.AdEvents
import com.iab.omid.library.cloudxio.adsession.AdSession
import com.iab.omid.library.cloudxio.adsession.ErrorType
import com.iab.omid.library.cloudxio.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.cloudxio.adsession.media.InteractionType
import com.iab.omid.library.cloudxio.adsession.media.MediaEvents
import com.iab.omid.library.cloudxio.adsession.media.PlayerState
import com.iab.omid.library.cloudxio.adsession.media.Position
import com.iab.omid.library.cloudxio.adsession.media.VastProperties
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.RendererTelemetry

/**
 * Thin Kotlin-friendly wrapper over the active OMID ad session.
 *
 * Holds the resources needed for native ad-event firing ([session], [adEvents]) plus an optional
 * [mediaEvents] handle. Provides:
 *  - Single-shot lifecycle latches for `loaded()` and `impressionOccurred()` so callers can't
 *    double-fire either event.
 *  - A closure-thunk pattern for `MediaEvents`: callers invoke `session.videoX()` methods instead
 *    of calling `mediaEvents.x()` directly.
 *  - Per-event failure latching: each unique `MediaEvents.x()` method failure is logged once,
 *    then suppressed for the rest of the session to avoid log spam.
 *  - `error()` containment — a throw from `session.error` is logged and tracked instead of
 *    propagating to the caller.
 *
 * All wrapper methods are safe to call after [finish] (no-op; tolerates double-finish).
 */
internal class OmidAdSession(
    private val session: AdSession,
    private val adEvents: AdEvents,
    private val telemetry: RendererTelemetry,
    private val mediaEvents: MediaEvents? = null,
) {
    private var impressionFired = false
    private var loadedFired = false
    private var finished = false

    /** Names of `MediaEvents` methods that have already failed once in this session. */
    private val failedMediaEvents = mutableSetOf<String>()

    // region Native ad events

    /**
     * Fires `AdEvents.impressionOccurred()` exactly once per session. Guarded against post-finish
     * use and double-call — the caller can invoke freely without checking state.
     *
     * Failure is logged and emitted via telemetry but does not block the ad flow.
     */
    fun fireImpression() {
        if (finished || impressionFired) return
        try {
            adEvents.impressionOccurred()
            // Set only after the call returns, so a throw leaves the latch open and a later call
            // tries the impression again.
            impressionFired = true
        } catch (e: Exception) {
            logger.w("[OMID] impressionOccurred() threw", e)
            telemetry.track("method_renderer_omid_impression_fire_failure")
        }
    }

    /**
     * Fires `AdEvents.loaded(VastProperties)` exactly once per session.
     *
     * `isSkippable` decides which factory method is used:
     *  - `true`: `createVastPropertiesForSkippableMedia(skipOffsetSeconds, true, STANDALONE)`
     *  - `false`: `createVastPropertiesForNonSkippableMedia(true, STANDALONE)`
     *
     * `skipOffsetSeconds` is the skip offset in seconds; ignored when non-skippable.
     */
    fun markLoaded(isSkippable: Boolean, skipOffsetSeconds: Float) {
        if (finished || loadedFired) return
        // Latched before the attempt, unlike the impression: a throw below still counts as loaded
        // and is never retried.
        loadedFired = true
        try {
            // Both variants pass true as the autoplay flag and STANDALONE as the position; for
            // example, (true, 5f) reports a skip offset of 5 seconds.
            val vastProperties = if (isSkippable) {
                VastProperties.createVastPropertiesForSkippableMedia(
                    skipOffsetSeconds,
                    true,
                    Position.STANDALONE,
                )
            } else {
                VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)
            }
            adEvents.loaded(vastProperties)
        } catch (e: Exception) {
            logger.w("[OMID] loaded(vastProperties) event warning: ${e.message}")
        }
    }

    /**
     * Reports an error via `AdSession.error(VIDEO, message)`. A throw from the call is logged and
     * tracked, not propagated.
     */
    fun reportVideoError(message: String) {
        if (finished) return
        try {
            // This uses the same failure metric as the media events, under the name "error", but
            // is not latched, so every failing call logs and tracks.
            session.error(ErrorType.VIDEO, message)
        } catch (e: Exception) {
            logger.w("[OMID] session.error() threw", e)
            telemetry.track("method_renderer_omid_media_events_failed", "error")
        }
    }

    // endregion

    // region View-lifecycle relay

    /**
     * Registers a friendly obstruction on the session. No-op after [finish].
     */
    fun addFriendlyObstruction(view: View, purpose: FriendlyObstructionPurpose, reason: String) {
        if (finished) return
        try {
            session.addFriendlyObstruction(view, purpose, reason)
        } catch (e: Exception) {
            logger.w("[OMID] addFriendlyObstruction threw", e)
        }
    }

    fun removeAllFriendlyObstructions() {
        if (finished) return
        try {
            session.removeAllFriendlyObstructions()
        } catch (e: Exception) {
            logger.w("[OMID] removeAllFriendlyObstructions threw", e)
        }
    }

    // endregion

    // region MediaEvents thunks

    /** Wraps a `MediaEvents` call in try/catch with per-event failure latching. */
    private inline fun forwardMediaEvent(
        name: String,
        crossinline block: (MediaEvents) -> Unit,
    ) {
        // The finish check comes first, so even a session with media events goes silent after
        // finish.
        if (finished) return
        // A session built without MediaEvents turns every video thunk into a silent no-op.
        val mediaEvents = this.mediaEvents ?: return
        try {
            block(mediaEvents)
        } catch (e: Exception) {
            // add returns true only for the first failure of this name. The call itself is still
            // attempted every time; only the log and the metric are suppressed.
            if (failedMediaEvents.add(name)) {
                logger.w("[OMID] MediaEvents.$name threw", e)
                telemetry.track("method_renderer_omid_media_events_failed", name)
            }
        }
    }

    fun videoStart(durationSeconds: Float, volume: Float) {
        forwardMediaEvent("start") { it.start(durationSeconds, volume) }
    }

    fun videoFirstQuartile() {
        forwardMediaEvent("firstQuartile") { it.firstQuartile() }
    }

    fun videoMidpoint() {
        forwardMediaEvent("midpoint") { it.midpoint() }
    }

    fun videoThirdQuartile() {
        forwardMediaEvent("thirdQuartile") { it.thirdQuartile() }
    }

    fun videoComplete() {
        forwardMediaEvent("complete") { it.complete() }
    }

    fun videoSkipped() {
        forwardMediaEvent("skipped") { it.skipped() }
    }

    fun videoPause() {
        forwardMediaEvent("pause") { it.pause() }
    }

    fun videoResume() {
        forwardMediaEvent("resume") { it.resume() }
    }

    fun videoBufferStart() {
        forwardMediaEvent("bufferStart") { it.bufferStart() }
    }

    fun videoBufferFinish() {
        forwardMediaEvent("bufferFinish") { it.bufferFinish() }
    }

    fun videoVolumeChange(volume: Float) {
        forwardMediaEvent("volumeChange") { it.volumeChange(volume) }
    }

    fun videoFullscreen() {
        // The latch is keyed by the MediaEvents method name, so any other playerStateChange
        // wrapper would share this failure latch.
        forwardMediaEvent("playerStateChange") { it.playerStateChange(PlayerState.FULLSCREEN) }
    }

    fun videoClick() {
        // Keyed as adUserInteraction, so other interaction types would share this failure latch.
        forwardMediaEvent("adUserInteraction") { it.adUserInteraction(InteractionType.CLICK) }
    }

    // endregion

    // region Lifecycle

    /**
     * Finishes the OMID session. Idempotent — safe to call multiple times (later calls no-op).
     * After finish, all wrapper methods (and the `videoX()` thunks) become no-ops.
     */
    fun finish() {
        if (finished) return
        // Set before the call so a throw from session.finish() still ends the wrapper; the native
        // finish is never retried.
        finished = true
        try {
            session.finish()
        } catch (e: Exception) {
            logger.w("[OMID] session.finish() threw", e)
        }
    }

    // endregion

    companion object {
        private val logger = CXLogger.forComponent("OmidAdSession")
    }
}
