package com.pelmelix.m2sdk.coroutines

import com.pelmelix.m2sdk.logger.M2SDKLogger
import io.bidmachine.a1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Mutex-protected suspend task executor.
 *
 * @param mutex Mutex for synchronization
 * @param block Suspend function to execute with the scope as receiver
 * @param timeoutMillis Optional delay after execution completes
 * @param taskName Human-readable name for logging
 * @param onFailure Optional error handler
 */
internal class MutexTaskExecutor(
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit,
    private val timeoutMillis: Long? = null,
    private val taskName: String = "",
    private val onFailure: ((Throwable) -> Unit)? = null
) {
    suspend fun execute(scope: CoroutineScope) {
        // The lock is held across the block and the optional delay, so the next task waits for
        // both.
        mutex.withLock {
            try {
                scope.block()
                timeoutMillis?.let { delay(it) }

                M2SDKLogger.getLogger().v(
                    tag = "$taskName mutex coroutine running",
                    msg = "executeTask on ${Thread.currentThread().name}"
                )
            } catch (t: Exception) {
                // The tag is fixed and does not use taskName, and the success log is skipped.
                M2SDKLogger.getLogger().v(
                    msg = " " + a1.y(t),
                    tag = "MNSI_BUILDER"
                )
                // Nothing is rethrown, so the lock is released normally. The exception is passed
                // on with its recorded trace intact.
                onFailure?.invoke(t)
            }
        }
    }
}
