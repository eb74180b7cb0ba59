/*
 * Samples how much of a view is visible and turns the samples into viewability state. A single
 * coroutine, started when the tracker is built, measures the view every interval and publishes the
 * exposure and the viewable flag. It also counts how long the view has stayed viewable without a
 * break and fires a qualified impression once. destroy() stops that coroutine and resets the state
 * flows; the extension at the end builds a tracker for a view in a given scope.
 */
package io.cloudx.sdk.internal.common

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** How much of a view is on screen: its visible rectangle in window pixels and its share in percent. */
internal data class ViewExposure(
    val exposedPercentage: Float,
    val visibleRectangle: VisibleRectangle,
) {
    data class VisibleRectangle(val x: Int, val y: Int, val width: Int, val height: Int)

    companion object {
        /**
         * Used for every case where the view is not visible, and after destroy.
         */
        val none = ViewExposure(0f, VisibleRectangle(0, 0, 0, 0))
    }
}

/**
 * Measures [view] on the main thread every [CHECK_INTERVAL_MS] while [scope] runs: [exposure],
 * [isViewable] (at least half of it shown) and, once it stayed viewable for [QUALIFIED_DWELL_MS]
 * without a break, [qualifiedImpression] (the display impression standard: 50% for one second).
 */
internal class ViewabilityTracker(private val view: View, scope: CoroutineScope) {

    private val _exposure = MutableStateFlow(ViewExposure.none)
    val exposure: StateFlow<ViewExposure> = _exposure.asStateFlow()

    private val _isViewable = MutableStateFlow(false)
    val isViewable: StateFlow<Boolean> = _isViewable.asStateFlow()

    /**
     * replay = 1 lets a collector that starts after qualification still receive the event.
     */
    private val _qualifiedImpression = MutableSharedFlow<Unit>(replay = 1)
    val qualifiedImpression: SharedFlow<Unit> = _qualifiedImpression.asSharedFlow()

    /**
     * elapsedMs advances by one interval per pass instead of reading a clock, so time spent
     * measuring is not counted.
     */
    private val job: Job = scope.launch {
        var viewableSinceMs: Long? = null
        var elapsedMs = 0L
        var qualified = false
        while (isActive) {
            val current = measure()
            _exposure.value = current
            val viewable = current.exposedPercentage >= VIEWABLE_PERCENTAGE
            _isViewable.value = viewable
            // Any non-viewable sample ends the streak, and the count starts again at the next
            // viewable one.
            if (!viewable) {
                viewableSinceMs = null
            } else if (viewableSinceMs == null) {
                viewableSinceMs = elapsedMs
            }
            val since = viewableSinceMs
            // With a 200 ms interval, viewable samples at elapsed 0, 200 … 1000 give 1000 − 0 ≥
            // 1000 on the sixth sample, which emits; qualified keeps this from ever repeating for
            // this tracker.
            if (!qualified && since != null && elapsedMs - since >= QUALIFIED_DWELL_MS) {
                qualified = true
                _qualifiedImpression.tryEmit(Unit)
            }
            delay(CHECK_INTERVAL_MS)
            elapsedMs += CHECK_INTERVAL_MS
        }
    }

    private fun measure(): ViewExposure {
        // Computed as a Long so a large width times height cannot overflow Int.
        val area = view.width.toLong() * view.height
        if (!view.isAttachedToWindow || !view.isShown || view.windowVisibility != View.VISIBLE || area <= 0) {
            return ViewExposure.none
        }
        val rect = Rect()
        // getGlobalVisibleRect returns false when no part of the view is visible.
        if (!view.getGlobalVisibleRect(rect)) return ViewExposure.none
        val visibleArea = rect.width().toLong() * rect.height()
        // Example: a 100 × 200 view with a 100 × 100 visible rectangle gives 10000 × 100 / 20000 =
        // 50%, which counts as viewable.
        val percentage = (visibleArea * 100f / area).coerceIn(0f, 100f)
        return ViewExposure(percentage, ViewExposure.VisibleRectangle(rect.left, rect.top, rect.width(), rect.height()))
    }

    /**
     * The replayed qualified impression is kept; only the exposure and the viewable flag are
     * reset.
     */
    fun destroy() {
        job.cancel()
        _isViewable.value = false
        _exposure.value = ViewExposure.none
    }

    private companion object {
        const val CHECK_INTERVAL_MS = 200L
        const val QUALIFIED_DWELL_MS = 1_000L
        const val VIEWABLE_PERCENTAGE = 50f
    }
}

internal fun View.createViewabilityTracker(scope: CoroutineScope): ViewabilityTracker = ViewabilityTracker(this, scope)
