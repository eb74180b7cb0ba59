/*
 * Invokes the block directly on this scope, returning once the block completes.
 */
package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runScopeBlock4(
    block: suspend CoroutineScope.() -> Unit
) {
    this.block()
}
