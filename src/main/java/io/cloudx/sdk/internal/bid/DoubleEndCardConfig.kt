package io.cloudx.sdk.internal.bid

/**
 * Describes a double end card.
 */
data class DoubleEndCardConfig(
    val appIconUrl: String?,
    val appName: String?,
    val ctaText: String?,
    val clickThrough: String?
)
