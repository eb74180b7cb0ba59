/*
 * Calls the block in the caller's coroutine on this scope, so exceptions propagate.
 */
package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runScopeBlock5(
    block: suspend CoroutineScope.() -> Unit
) {
    this.block()
}
