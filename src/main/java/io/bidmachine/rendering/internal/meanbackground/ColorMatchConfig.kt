/*
 * Groups an optional background color with three float thresholds used for color matching.
 * toString prints every field under the name Config instead of the class name.
 */
package io.bidmachine.rendering.internal.meanbackground

internal data class ColorMatchConfig(
    @JvmField
    val backgroundColor: Int?,

    @JvmField
    val alphaThreshold: Float,

    @JvmField
    val tolerance: Float,

    @JvmField
    val brightnessThreshold: Float,
) {

    override fun toString(): String =
        "Config(backgroundColor=$backgroundColor, alphaThreshold=$alphaThreshold, tolerance=$tolerance, " +
            "brightnessThreshold=$brightnessThreshold)"
}
