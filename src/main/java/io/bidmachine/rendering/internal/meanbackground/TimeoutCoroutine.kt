/*
 * Runs a suspend block built from a collector and a coroutine context under a time limit,
 * returning its result as T.
 */
package io.bidmachine.rendering.internal.meanbackground

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

@Suppress("UNCHECKED_CAST")
internal suspend inline fun <T> runWithTimeout(
    timeoutMillis: Long,
    collector: MeanBackgroundCollector,
    context: CoroutineContext
): T {
    // The cast is unchecked, so a wrong T only fails where the result is used. withTimeout throws
    // TimeoutCancellationException once the limit passes, and does so at once if timeoutMillis is
    // zero or negative.
    val action = m(collector, context, null, 15) as suspend CoroutineScope.() -> T
    return withTimeout(timeoutMillis, action)
}
