// Stand-in for the minified name io.ktor.http.cio.a: the scope made from a coroutine context
// (kotlinx.coroutines.e0.b); field b is that context.
package io.ktor.http.cio

import kotlin.coroutines.CoroutineContext

open class a(context: CoroutineContext) : kotlinx.coroutines.c0 {
    @JvmField
    val b: kotlin.coroutines.l = kotlin.coroutines.l.of(context)

    override val coroutineContext: CoroutineContext get() = b

    override fun toString(): String = "CoroutineScope(coroutineContext=$b)"
}
