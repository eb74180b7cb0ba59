// Stand-in for the minified name io.ktor.http.cio.a: the scope made from a coroutine context
// (kotlinx.coroutines.e0.b); field b is that context.
package io.ktor.http.cio

import kotlin.coroutines.CoroutineContext

open class a(@JvmField val b: CoroutineContext) : kotlinx.coroutines.c0 {
    override val coroutineContext: CoroutineContext get() = b

    override fun toString(): String = "CoroutineScope(coroutineContext=$b)"
}
