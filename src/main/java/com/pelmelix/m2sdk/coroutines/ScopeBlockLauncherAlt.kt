/*
 * Invokes the block with this scope as receiver, suspending until it returns.
 */
package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runScopeBlock2(
    block: suspend CoroutineScope.() -> Unit
) {
    this.block()
}
