package com.garlano.mytunerlib.sync.alarm

import com.garlano.mytunerlib.location.LocationSource
import kotlin.coroutines.Continuation
import standin.minified.SuspendBlock

/**
 * A group of suspend blocks, started in a coroutine scope (datastore/core/f.kt block 7 builds it
 * with the location source that MediaRepository's sync listener holds, a null continuation and
 * the number of the block). The blocks' bodies were not in the source: each is written here with
 * the file that creates it.
 */
class SyncBlock(
    @JvmField val a: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : SuspendBlock() {
    override suspend fun body(receiver: Any?): Any? = when (selector) {
        // The sync listener's work: the source refreshes its locations.
        0 -> (a as LocationSource).refresh()
        else -> throw UnsupportedOperationException("SyncBlock: block $selector is not written yet")
    }
}
