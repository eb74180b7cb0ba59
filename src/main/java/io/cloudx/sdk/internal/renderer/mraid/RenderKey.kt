/*
 * Bundles placement, size, advertising, debug and app settings into one private value compared
 * field by field.
 */
package io.cloudx.sdk.internal.renderer.mraid

private data class RenderKey(
    val placementType: MraidPlacementType,
    val supportsInlineVideo: Boolean,
    val widthDp: Int,
    val heightDp: Int,
    val advertisingId: String,
    val lat: Boolean,
    val rendererDebug: Boolean,
    val appId: String
)
