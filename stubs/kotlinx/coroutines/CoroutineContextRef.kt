// Helper of the minified stand-ins: a served coroutine context under the minified name
// kotlin.coroutines.l.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

class CoroutineContextRef private constructor(context: CoroutineContext) : kotlin.coroutines.l, CoroutineContext by context {
    companion object {
        @JvmStatic
        fun of(context: CoroutineContext): kotlin.coroutines.l = context as? kotlin.coroutines.l ?: CoroutineContextRef(context)
    }
}
