// Stand-in for the minified Coil name coil.intercept.k, not served: the interceptor
// chain an image request runs through (foundation.gestures.m case 3): a the initial request, b_3
// the image loader's interceptors, c the index of the next one, d the current request, e the size,
// f the event listener (coil.g), g whether the placeholder came from the memory cache. b(request)
// hands the request to the next interceptor with the chain after it; past the last one no
// interceptor loaded it, which gives an error result.
package coil.intercept

import kotlin.coroutines.Continuation

class k(
    @JvmField val a: coil.request.h,
    @JvmField val b_3: List<Any?>,
    @JvmField val c: Int,
    @JvmField val d: coil.request.h,
    @JvmField val e: coil.size.g,
    @JvmField val f: Any?,
    @JvmField val g: Boolean,
) {
    /** An interceptor of the chain: loads the chain's request, or hands it on through chain.b. */
    fun interface Interceptor {
        fun a(chain: k, continuation: Continuation<Any?>): Any?
    }

    fun b(request: coil.request.h, continuation: Continuation<Any?>): Any? {
        if (c >= b_3.size) {
            return coil.request.d(null, IllegalStateException("no interceptor loaded ${request.a_3}"))
        }
        val interceptor = b_3[c] as Interceptor
        return interceptor.a(k(a, b_3, c + 1, request, e, f, g), continuation)
    }
}
