/*
 * Default tuning values for background sampling: pixel sizes, offsets and step ranges, plus three
 * detector float thresholds. ServiceProvider copies the bounds of dimensionsRangePx into a
 * PixelRange. Both ends of an IntRange are inclusive, so the default 200..512 gives min 200 and
 * max 512, and the default 1..8 for sampleStepRangePx covers steps 1 through 8.
 */
package io.bidmachine.rendering.internal.meanbackground

internal data class SamplingSettings(
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val dimensionsRangePx: IntRange = (200..512),

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val maxOffsetPx: Int = 5,

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val maxSampleSizePx: Int = 25,

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val sampleStepRangePx: IntRange = (1..8),

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val detectorAlphaThreshold: Float = 0.01f,

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val detectorTolerance: Float = 0.02f,

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val detectorBrightnessThreshold: Float = 0.04f,
) {

    override fun toString(): String =
        "Config(dimensionsRangePx=$dimensionsRangePx, maxOffsetPx=$maxOffsetPx, maxSampleSizePx=$maxSampleSizePx, " +
            "sampleStepRangePx=$sampleStepRangePx, detectorAlphaThreshold=$detectorAlphaThreshold, " +
            "detectorTolerance=$detectorTolerance, detectorBrightnessThreshold=$detectorBrightnessThreshold)"
}
