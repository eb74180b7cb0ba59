package io.bidmachine.util

import kotlinx.coroutines.CoroutineDispatcher

/** Owns the dispatcher that ScopeProvider builds its scopes on. */
interface ScopeOwner {
    val dispatcher: CoroutineDispatcher
}
