package com.garlano.mytunerlib.cache

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * MediaRepository's request for one location: reads the first update of updates(maxAge), up to
 * attempts times while none comes; the result is null when no attempt gave one. The caller bounds
 * it in time (withTimeoutOrNull).
 */
class LocationRequestTask(
    private val updates: (Long) -> Flow<Any?>,
    private val attempts: Int,
    private val maxAge: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        repeat(maxOf(attempts, 1)) {
            updates(maxAge).firstOrNull()?.let { return it }
        }
        return null
    }
}
