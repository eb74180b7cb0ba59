// Stand-in for the minified name androidx.datastore.core.n: the migration initializer's API (the
// served InitializerApi) as g.a (runMigrations) calls it: a hands an update block on and returns its
// result, or COROUTINE_SUSPENDED. Its caller (compose/foundation/a.kt block 8) hands the API in.
package androidx.datastore.core

import kotlin.coroutines.Continuation

fun interface n {
    fun a(update: Any?, continuation: Continuation<Any?>): Any?
}
