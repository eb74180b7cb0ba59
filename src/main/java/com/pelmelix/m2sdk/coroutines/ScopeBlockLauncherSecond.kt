/*
 * Runs the block on the receiver scope inline, starting no new coroutine.
 */
package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runScopeBlock3(
    block: suspend CoroutineScope.() -> Unit
) {
    this.block()
}
