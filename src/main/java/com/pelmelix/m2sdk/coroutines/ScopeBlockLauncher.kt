/*
 * Runs the suspending block on the receiver scope directly, without launching a coroutine.
 */
package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runScopeBlock(
    block: suspend CoroutineScope.() -> Unit
) {
    this.block()
}
