/*
 * Holds an offset limit and a sample size limit in pixels, together with a samplingStrategy value.
 * toString prints them under the name Config.
 */
package io.bidmachine.rendering.internal.meanbackground

import androidx.media3.container.o

internal data class SampleSizeConfig(
    @JvmField
    val maxOffsetPx: Int,

    @JvmField
    val maxSampleSizePx: Int,

    @JvmField
    val samplingStrategy: o
) {

    override fun toString(): String =
        "Config(maxOffsetPx=$maxOffsetPx, maxSampleSizePx=$maxSampleSizePx, samplingStrategy=$samplingStrategy)"
}
