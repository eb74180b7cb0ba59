package io.cloudx.sdk.internal.renderer.vast

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Impression gate for VAST video: emits [qualified] at most once, when the creative has accumulated
 * at least [dwell] of video playback while visible enough.
 *
 * Playback time is counted from the deltas between successive [onPlaybackProgress] positions, only
 * while visible and only for forward steps of at most [MAX_PROGRESS_STEP_MS]. Any change of
 * visibility, or progress reported while hidden, drops the last known position so the next report
 * only seeds it. [onCompletedWhileVisible] fires the gate if the video completes while visible.
 */
class VastViewableImpressionGate(private val dwell: Duration = 2.seconds) {

    /**
     * A replay of one lets collectors that subscribe after the single emission still receive it.
     */
    private val _qualified = MutableSharedFlow<Unit>(replay = 1)
    val qualified: SharedFlow<Unit> = _qualified.asSharedFlow()

    private var visible = false
    private var accumulatedMs = 0L
    private var lastPositionMs: Long? = null
    private var fired = false

    /**
     * Reports playback progress; counts only forward deltas in `1 ms..1000 ms` while visible.
     * While hidden or after firing, the last known position is dropped.
     *
     * @param positionSeconds The current media playback position, in seconds.
     */
    fun onPlaybackProgress(positionSeconds: Double) {
        if (fired || !visible) {
            lastPositionMs = null
            return
        }
        // Truncates to whole milliseconds, e.g. 2.4999 s becomes 2499 ms.
        val currentTimeMs = (positionSeconds * 1000).toLong()
        val last = lastPositionMs
        lastPositionMs = currentTimeMs
        if (last == null) {
            // First position after a reset only seeds the mark.
            return
        }
        val delta = currentTimeMs - last
        // E.g. 1.00 s then 1.25 s adds 250 ms. A repeat, a backward seek or a jump of more than
        // one second adds nothing, but the mark still moves.
        if (delta !in 1..MAX_PROGRESS_STEP_MS) {
            // Seek/stall gap or no forward motion this tick: discard.
            return
        }
        accumulatedMs += delta
        // With the default 2 s dwell, eight 250 ms steps fire the gate.
        if (accumulatedMs >= dwell.inWholeMilliseconds) fire()
    }

    /**
     * VAST linear `complete`: fires the gate if the creative is currently visible.
     */
    fun onCompletedWhileVisible() {
        if (visible) fire()
    }

    /**
     * Reports visibility entering/leaving the pass zone. A change drops the last known position.
     */
    fun onVisibilityChanged(visibleEnough: Boolean) {
        // Repeated reports of the same state keep the mark, so accumulation continues
        // uninterrupted.
        if (visibleEnough == visible) return
        visible = visibleEnough
        lastPositionMs = null
    }

    private fun fire() {
        if (fired) return
        fired = true
        _qualified.tryEmit(Unit)
    }

    private companion object {
        const val MAX_PROGRESS_STEP_MS = 1000L
    }
}
