/*
 * Makes the same sampler.j call as sampleInRange, but passes no step range, and returns the
 * sampler's result unchanged.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Rect
import com.ironsource.adqualitysdk.sdk.resolver.eh
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.sampleUnbounded(
    sampler: eh,
    samplingStrategy: Edge,
    pixelRect: Rect,
    pixelsBuffer: IntArray,
    processAlpha: Boolean
): Any? {
    // This is typed Nothing? and is passed where sampleInRange passes its IntRange of steps.
    val unboundSampleStep = null

    return sampler.j(samplingStrategy, pixelRect, pixelsBuffer, processAlpha, unboundSampleStep)
}
