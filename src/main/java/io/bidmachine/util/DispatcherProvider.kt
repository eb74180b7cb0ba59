/*
 * Returns a coroutine dispatcher when invoked: kind 0, used by INSTANCE, gives Dispatchers.IO, and
 * every other kind, including the 1 set by the ScopeOwner constructor, gives Dispatchers.Main.
 */
package io.bidmachine.util

import kotlinx.coroutines.Dispatchers

internal class DispatcherProvider(private val kind: Int) : () -> Any? {

    constructor(owner: ScopeOwner) : this(kind = 1)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> Dispatchers.IO
            else -> Dispatchers.Main
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DispatcherProvider(kind = 0)
    }
}
