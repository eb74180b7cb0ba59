/*
 * Data holder for one display measurement in pixels and density-independent units.
 */
package io.cloudx.sdk.internal.screen

data class ScreenInfo(
    val widthPx: Int,
    val heightPx: Int,
    val widthDp: Int,
    val heightDp: Int,
    val densityDpi: Int,
    val density: Float
)
