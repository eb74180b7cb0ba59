/*
 * Placement kinds, each holding its lowercase MRAID string value.
 */
package io.cloudx.sdk.internal.renderer.mraid

enum class MraidPlacementType(
    val value: String,
) {
    INLINE("inline"),
    INTERSTITIAL("interstitial"),
}
