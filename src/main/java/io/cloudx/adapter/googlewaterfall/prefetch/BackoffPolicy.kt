package io.cloudx.adapter.googlewaterfall.prefetch

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

// Exponential backoff: the delay doubles with each retry, capped at five minutes.
internal object BackoffPolicy {

    private val initial: Duration = 10.seconds
    private val cap: Duration = 5.minutes

    // retry delay for the given retry count; the exponent is clamped at 20
    fun nextDelay(retryCount: Int): Duration {
        // Clamping keeps the shift within Int. Worked delays: 0 gives 10s, 4 gives 160s, and 5
        // gives 320s, which is capped to 300s.
        val multiplier = 1 shl minOf(retryCount, 20)
        val delay = initial * multiplier
        return if (delay > cap) cap else delay
    }

    // throttling delay, equal to the backoff cap
    fun throttleDelay(): Duration = cap
}
