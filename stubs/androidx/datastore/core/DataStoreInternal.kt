// Stand-in for a data store's internals as the merged blocks name them
// (DispatchSuspendLambda 0, ResumeOnDataContinuation): a store that reads its data from the source
// it is built with; loadData reads it with the current version of the store's lock, readData is the
// same read in the continuation-passing form.
package androidx.datastore.core

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.callSuspend

open class DataStoreInternal(private val source: suspend () -> Any?) {
    @JvmField val lockHolder = VersionLock()

    suspend fun loadData(requireLock: Boolean): ReadResult = ReadData(source(), lockHolder.currentVersion())

    fun readData(requireLock: Boolean, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { loadData(requireLock) }

    /** The version of the store's data: a write increments it. */
    class VersionLock {
        private val version = AtomicInteger()

        fun currentVersion(): Int = version.get()

        fun increment(): Int = version.incrementAndGet()
    }
}
