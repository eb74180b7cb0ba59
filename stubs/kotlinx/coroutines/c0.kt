// Stand-in for the minified name kotlinx.coroutines.c0 that the code uses for a coroutine scope.
package kotlinx.coroutines

interface c0 : CoroutineScope

/** Hands a served scope on under the minified name. */
internal fun CoroutineScope.asC0(): c0 = this as? c0 ?: io.ktor.http.cio.a(coroutineContext)
