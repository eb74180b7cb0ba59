// Stand-in for the minified name androidx.datastore.core.d: what f's block 0 cleans up; cleanUp
// returns Unit or COROUTINE_SUSPENDED. Nothing in the code makes one yet.
package androidx.datastore.core

import kotlin.coroutines.Continuation

interface d {
    fun cleanUp(continuation: Continuation<Any?>): Any?
}
