/*
 * Runs a suspending block with a time limit and wraps the outcome in a Result.
 */
package com.ixdatra

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

internal suspend inline fun <T> runWithTimeout(
    timeMillis: Long,
    noinline block: suspend CoroutineScope.() -> T,
): Result<T> {
    // runCatching also catches the timeout exception, so a timeout becomes a failed Result.
    return runCatching { withTimeout(timeMillis, block) }
}
