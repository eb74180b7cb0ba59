package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a suspend block with internal try-catch.
 *
 * @param block The suspend function to execute safely
 */
internal class SafeCoroutineBlock(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only Exception is caught, and CancellationException is one, so cancellation inside
            // the block is swallowed too; Errors still propagate.
            block(scope)
        } catch (t: Exception) {
            // Failures of the block are ignored.
        }
    }
}
