// Stand-in for the minified name androidx.datastore.core.h0: a store's initialiser, the tasks
// (suspend blocks taking the init scope) it runs once before the first read. c(store, scope,
// continuation) runs the tasks not yet run, in order, in the scope handed in (foundation.a kind 10).
@file:Suppress("UNCHECKED_CAST")

package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.callSuspend
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class h0(tasks: List<suspend (u0) -> Unit>) {
    private val pending = ArrayDeque(tasks)
    private val lock = Mutex()

    companion object {
        @JvmStatic
        fun c(store: h0, scope: u0, continuation: Continuation<*>): Any? = callSuspend(continuation) {
            store.lock.withLock {
                while (store.pending.isNotEmpty()) {
                    store.pending.first().invoke(scope)
                    store.pending.removeFirst()
                }
            }
        }
    }
}
