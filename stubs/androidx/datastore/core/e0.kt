// Stand-in for the minified name androidx.datastore.core.e0: a suspend block without a receiver
// that f's block 1 runs and whose result it returns. Nothing in the code makes one yet.
package androidx.datastore.core

import kotlin.coroutines.Continuation

interface e0 : (Continuation<Any?>) -> Any?
