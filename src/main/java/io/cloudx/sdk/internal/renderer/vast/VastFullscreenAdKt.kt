@file:JvmName("VastFullscreenAdKt")

package io.cloudx.sdk.internal.renderer.vast

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Skip floor used when no skip offset can be resolved.
 */
val DEFAULT_VIDEO_SKIP_FLOOR: Duration = 5.seconds

/**
 * Resolves the skip offset: the player's delay if finite, else the VAST skip offset (a
 * percentage needs a known duration); null when none applies.
 */
fun resolveRewardedSkipOffset(playerSkipDelay: Duration, skipOffset: VastSkipOffset?, durationSeconds: Double): Duration? =
    if (playerSkipDelay.isFinite()) {
        // A finite player delay wins over any VAST skip offset.
        playerSkipDelay
    } else if (skipOffset == null) {
        // A percent offset needs a positive duration: 25% of 40 s gives 10 s, and zero duration
        // gives null.
        null
    } else when (skipOffset) {
        is VastSkipOffset.Time -> skipOffset.offset
        is VastSkipOffset.Percent -> if (durationSeconds > 0) (durationSeconds * skipOffset.percent / 100.0).seconds else null
    }

/**
 * Never null: falls back to the 5-second floor when nothing resolves.
 */
fun resolveSkipFloor(playerSkipDelay: Duration, skipOffset: VastSkipOffset?, durationSeconds: Double): Duration =
    resolveRewardedSkipOffset(playerSkipDelay, skipOffset, durationSeconds) ?: DEFAULT_VIDEO_SKIP_FLOOR
