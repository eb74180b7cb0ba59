/*
 * Forwards a sampling request to sampler.j with an integer step range built from a list of
 * numbers, and returns whatever that call returns.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Rect
import com.ironsource.adqualitysdk.sdk.resolver.eh
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.sampleInRange(
    sampler: eh,
    samplingStrategy: Edge,
    pixelRect: Rect,
    pixelsBuffer: IntArray,
    processAlpha: Boolean,
    sampleStepRangePx: ArrayList<Number>
): Any? {
    // Only the first two elements are read and each is truncated to Int, so [1, 8.7] gives 1..8. A
    // list with fewer than two elements throws IndexOutOfBoundsException.
    val sampleStep = (sampleStepRangePx[0].toInt() .. sampleStepRangePx[1].toInt())

    return sampler.j(samplingStrategy, pixelRect, pixelsBuffer, processAlpha, sampleStep)
}
