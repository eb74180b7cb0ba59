/*
 * Formats values as argument text for the calls MraidManager makes into window.mraid._internal.
 * Strings become single-quoted literals, and a ViewExposure becomes an object literal measured in
 * dp.
 */
package io.cloudx.sdk.internal.renderer.mraid

import io.cloudx.sdk.internal.common.ViewExposure

internal fun String.toJavaScriptArgument(): String {
    // Backslashes are escaped first, so the backslashes added by the later replacements are not
    // doubled. For example, it's becomes 'it\'s'.
    val escaped = replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
    return "'$escaped'"
}

private fun Int.toDensityIndependentPixels(density: Float): Int {
    return (this / density).toInt()
}

/**
 * For example, a rectangle of 100,200,640,100 at density 2 gives x 50, y 100, width 320 and height
 * 50. occlusionRectangles is always null.
 */
internal fun ViewExposure.toJavaScriptArgument(density: Float): String {
    val rect = visibleRectangle
    val exposedPercentageJson = "\"exposedPercentage\":${exposedPercentage}".plus(",")
    val visibleRectangleJson = "\"visibleRectangle\":{" +
            "\"x\":${rect.x.toDensityIndependentPixels(density)},".plus(
                "\"y\":${rect.y.toDensityIndependentPixels(density)},"
            ).plus(
                "\"width\":${rect.width.toDensityIndependentPixels(density)},"
            ).plus(
                "\"height\":${rect.height.toDensityIndependentPixels(density)}"
            ) +
            "}"
    val occlusionRectanglesJson = "\"occlusionRectangles\":null" // Not supported yet
    return "{$exposedPercentageJson$visibleRectangleJson,$occlusionRectanglesJson}"
}
