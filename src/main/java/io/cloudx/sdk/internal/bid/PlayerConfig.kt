/*
 * Holds the player's close and skip delays, mute default, and optional text, orientation and
 * end-card settings.
 */
package io.cloudx.sdk.internal.bid

import kotlin.time.Duration

data class PlayerConfig(
    val closeDelay: Duration,
    val skipDelay: Duration,
    val mutedByDefault: Boolean,

    val ctaText: String?,

    val orientation: String?,

    val decConfig: DoubleEndCardConfig?,
)
