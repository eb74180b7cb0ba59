// Minified name androidx.media3.common.audio.b (R8 merged): as a type, the callback a font loader
// reports its failure to (w); its statics start a suspend block without dispatching (B) and give a
// continuation's intercepted form (r), handing on to the served coroutine intrinsics.
package androidx.media3.common.audio

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

abstract class b {
    abstract fun w(throwable: Throwable?)

    companion object {
        /** Runs block(receiver, completion) in the caller's thread; returns its result or the suspension marker. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun B(block: Function2<*, *, *>, receiver: Any?, completion: Any?): Any? =
            (block as Function2<Any?, Any?, Any?>).invoke(receiver, completion)

        @JvmStatic
        fun <T> r(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
    }
}
