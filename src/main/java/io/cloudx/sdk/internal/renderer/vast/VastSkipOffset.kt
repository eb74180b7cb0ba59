package io.cloudx.sdk.internal.renderer.vast

import kotlin.time.Duration

/**
 * How a VAST `skipoffset` declares when the skip button is enabled: an absolute [Time] or a
 * percentage of the supplied asset duration.
 */
sealed interface VastSkipOffset {
    /** Absolute skip threshold from playback start. */
    data class Time(val offset: Duration) : VastSkipOffset

    /** Skip threshold as a percentage of asset duration. */
    data class Percent(val percent: Int) : VastSkipOffset
}
