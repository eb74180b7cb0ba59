/*
 * Retry predicate for flows that ignores the cause and waits five seconds before allowing each
 * retry.
 */
package com.garlano.coreprovider.cast

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<*>.retryWithDelay(
    cause: Throwable,
    attempt: Long,
): Boolean {
    // Only attempt Long.MAX_VALUE stops retrying, so retries are effectively unlimited.
    val shouldRetry = attempt < Long.MAX_VALUE
    if (shouldRetry) {
        delay(5000)
    }
    return shouldRetry
}
