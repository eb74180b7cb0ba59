package io.cloudx.sdk.internal.renderer.vast

/**
 * One immutable snapshot of the VAST container's overlay state. Every overlay
 * transition produces a new instance instead of mutating this one.
 */
internal data class VastContainerUiState(
    /** Seconds left on the countdown, or null when no countdown is shown. */
    val countdownSeconds: Int? = null,
    /** Countdown progress fraction; starts at 1.0. */
    val countdownProgress: Float = 1f,

    val skipVisible: Boolean = false,
    val closeVisible: Boolean = false,
    val ctaVisible: Boolean = false,
    /** The call-to-action over the playing video (ctaVisible is the end card's). */
    val linearCtaVisible: Boolean = false,
    val linearClickable: Boolean = false,
    val endCardTapEnabled: Boolean = false,
)
