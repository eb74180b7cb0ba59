/*
 * Pairs a minimum content dimension, 35 px unless given, with a samplingStrategy value. toString
 * prints both under the name Config.
 */
package io.bidmachine.rendering.internal.meanbackground

import androidx.media3.container.o

internal data class ContentSamplingConfig(
    @JvmField
    val minContentDimensionPx: Int = 35,

    @JvmField
    val samplingStrategy: o
) {

    override fun toString(): String =
        "Config(minContentDimensionPx=$minContentDimensionPx, samplingStrategy=$samplingStrategy)"
}
