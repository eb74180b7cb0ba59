/*
 * Marks a RendererTouchTracker on every touch event a view gets, and consumes only ACTION_MOVE, so
 * taps still reach the view.
 */
package io.cloudx.sdk.internal.renderer

import android.view.MotionEvent
import android.view.View

internal fun View.installRendererTouchTracking(tracker: RendererTouchTracker) {
    // Replaces any touch listener already set on the view.
    setOnTouchListener { _, event ->
        tracker.recordTouch()
        shouldConsumeRendererTouchAction(event.action)
    }
}

internal fun shouldConsumeRendererTouchAction(action: Int): Boolean {
    return when (action) {
        MotionEvent.ACTION_MOVE -> true
        else -> false
    }
}
