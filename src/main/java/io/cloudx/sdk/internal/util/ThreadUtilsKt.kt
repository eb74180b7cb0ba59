/*
 * Suspend shortcuts that run a block on the shared IO or main dispatcher and return its result.
 */
@file:JvmName("ThreadUtilsKt")

package io.cloudx.sdk.internal.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The block is noinline because it is passed on to withContext as a value.
 */
internal suspend inline fun <T> withIOContext(noinline block: suspend CoroutineScope.() -> T): T =
    withContext(ThreadUtils.IODispatcher, block)

internal suspend inline fun <T> withMainContext(noinline block: suspend CoroutineScope.() -> T): T =
    withContext(ThreadUtils.mainDispatcher, block)
