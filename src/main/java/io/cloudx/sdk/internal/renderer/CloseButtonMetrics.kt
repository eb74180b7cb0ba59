package io.cloudx.sdk.internal.renderer

import kotlin.math.roundToInt

/**
 * The shared sizing of the close control.
 *
 * The tap target and the surfaced visual are not the same number: the touch area is 50dp while the
 * disc the user actually sees is 40dp, centered inside it.
 */
internal object CloseButtonMetrics {

    /** Visual diameter of the close disc. */
    internal const val VISUAL_DIAMETER_DP = 40

    /** Tap target. Larger than the visual, never smaller. */
    internal const val TAP_TARGET_DP = 50

    /**
     * At density 2.75, 50dp is 137.5px, which rounds to 138px.
     */
    internal fun sizePx(density: Float): Int = (TAP_TARGET_DP * density).roundToInt()

    /**
     * (50 - 40) / 2 = 5dp per side. Dividing by 2f keeps an odd difference from being truncated.
     */
    internal fun insetPx(density: Float): Int = ((TAP_TARGET_DP - VISUAL_DIAMETER_DP) / 2f * density).roundToInt()
}
