package com.garlano.ituner.application

import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import standin.minified.SuspendBlock

/**
 * Waits while the geolocation is being looked up (q.e), at most [timeoutMillis], and gives the
 * geolocation known then; null when the time runs out first.
 */
class GeolocationRequest(
    private val timeoutMillis: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : SuspendBlock() {
    override suspend fun body(receiver: Any?): Any? = withTimeoutOrNull(timeoutMillis) {
        while (q.e) {
            delay(100)
        }
        q.geolocation
    }
}
