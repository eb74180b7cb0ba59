/*
 * On invoke, kind 0 returns the IO dispatcher from DispatcherProvider.INSTANCE; other kinds pass
 * e0.e() combined with the owner's dispatcher to e0.b.
 */
package io.bidmachine.util

import kotlinx.coroutines.e0
import kotlinx.coroutines.z

internal class ScopeProvider(
    private val dispatcherOwner: ScopeOwner,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> DispatcherProvider.INSTANCE() as z

            else -> e0.b(e0.e() + dispatcherOwner.dispatcher)
        }
    }
}
