package io.cloudx.sdk.internal.renderer.vast

/**
 * One immutable snapshot of the VAST container's overlay state. Every overlay
 * transition produces a new instance instead of mutating this one.
 */
internal data class VastContainerUiState(
    /** Seconds left on the countdown, or null when no countdown is shown. */
    val countdownSeconds: Int? = null,
    /** Countdown progress fraction; starts at 1.0. */
    val countdownFraction: Float = 1f,

    val skipVisible: Boolean = false,
    val closeVisible: Boolean = false,
    val ctaVisible: Boolean = false,
    val videoClickEnabled: Boolean = false,
    val endCardTapEnabled: Boolean = false,
)
