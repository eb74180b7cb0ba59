package com.garlano.mytunerlib.data.source

import kotlin.coroutines.Continuation

/**
 * A source whose [provider] loads a list (datastore/core/f.kt block 3 loads it and hands it on with
 * its kind). Nothing in the code makes one yet.
 */
interface ListSource {
    val provider: Provider

    interface Provider {
        /** Loads the list; returns it or COROUTINE_SUSPENDED. */
        fun B(continuation: Continuation<Any?>): Any?
    }
}
