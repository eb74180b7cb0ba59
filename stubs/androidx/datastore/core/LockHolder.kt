// Stand-in for a data store's lock holder as AcquireLockContinuation names it: it holds the store's
// mutex; tryLock(owner, continuation) (the compiled form of a suspend call, re-entered by that
// continuation) tries the mutex for owner and answers whether it got it.
package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.callSuspend
import kotlinx.coroutines.sync.Mutex

class LockHolder(@JvmField val mutex: Mutex = Mutex()) {
    fun tryLock(owner: Any?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { mutex.tryLock(owner) }
}
