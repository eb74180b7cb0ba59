// Minified name androidx.media3.common.audio.b (R8 merged): as a type, the callback a font loader
// reports its failure to (w); its statics start a suspend block without dispatching (B), give a
// continuation's intercepted form (r), handing on to the served coroutine intrinsics, and give a
// fragment's navigation controller (i, the served NavHostFragment.findNavController) and a ktor
// request's content type from its Content-Type header (g, null when it has none), and whether a
// throwable or one of its causes is of a type (t); s is a step of a data class's hash code over an
// int field; b is the Moloco metrics database's suspend call (Unit: the stand-in keeps nothing).
package androidx.media3.common.audio

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

abstract class b {
    abstract fun w(throwable: Throwable?)

    companion object {
        /** The hash so far plus an int field's value, times 31. */
        @JvmStatic
        fun s(value: Int, hash: Int): Int = (hash + value) * 31

        /** The Moloco metrics database's suspend call; the stand-in database (acm.db.g) keeps nothing, so it completes with Unit. */
        @JvmStatic
        fun b(database: com.moloco.sdk.acm.db.g, continuation: kotlin.coroutines.f<*>): Any? = Unit

        /** Runs block(receiver, completion) in the caller's thread; returns its result or the suspension marker. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun B(block: Function2<*, *, *>, receiver: Any?, completion: Any?): Any? =
            (block as Function2<Any?, Any?, Any?>).invoke(receiver, completion)

        @JvmStatic
        fun <T> r(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

        @JvmStatic
        fun g(request: io.ktor.client.request.d): io.ktor.http.ContentType? =
            request.c_3.Z("Content-Type")?.let { io.ktor.http.ContentType.parse(it) }

        @JvmStatic
        fun i(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        /** Whether the throwable or one of its causes is of the given type. */
        @JvmStatic
        fun t(throwable: Throwable, type: Class<out Throwable>): Boolean =
            generateSequence(throwable) { it.cause.takeIf { cause -> cause !== it } }.any { type.isInstance(it) }
    }
}
