package com.garlano.coreprovider.ads.banners

import com.google.firebase.perf.metrics.Trace
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The CloudX listeners' network trace (kind 0 a banner, 1 an interstitial): the trace was started
 * when the ad loaded and is stopped once the load's elapsed time has passed, so it lasts as long
 * as the load did.
 */
class TraceStopCoroutine(
    private val elapsedMillis: Long,
    private val trace: Trace,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(elapsedMillis)
        trace.stop()
    }
}
