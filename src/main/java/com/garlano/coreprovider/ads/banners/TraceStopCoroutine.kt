package com.garlano.coreprovider.ads.banners

import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.delay

/**
 * Suspends for time milliseconds, then stops the trace, ignoring any error from stop.
 */
suspend fun stopTraceAfterDelay(time: Long, trace: Trace) {
    delay(time)
    try {
        trace.stop()
    } catch(t: Throwable) {

    }
}
