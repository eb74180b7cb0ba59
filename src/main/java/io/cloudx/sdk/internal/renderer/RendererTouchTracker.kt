package io.cloudx.sdk.internal.renderer

/**
 * Tracks whether the renderer has observed any touch interaction on the ad surface.
 */
class RendererTouchTracker {

    /**
     * Stays true once set, until reset() is called.
     */
    private var touched: Boolean = false

    fun recordTouch() {
        touched = true
    }

    fun reset() {
        touched = false
    }

    fun wasTouched(): Boolean = touched
}
