// Stand-in for the minified name androidx.compose.foundation.s: a class R8 merged from several
// roles. The type the callers hand on (the options the SDK manager is built with, the app
// dependencies' compose state), and (compose part) the press handlers of the tap detector, built
// with their owner (a_3), a null continuation and a selector, and called as a compiled suspend
// PressGestureScope.(Offset) block (foundation.gestures.l starts it when a finger goes down).
// Selector 0, a clickable node's press (foundation.a kind 2): the press lasts until the finger is
// lifted or the gesture is cancelled.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation

import androidx.compose.foundation.gestures.PressGestureScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

open class s(
    @JvmField val a_3: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    constructor() : this(null, null, -1)

    override fun invoke(scope: Any?, offset: Any?, continuation: Any?): Any? {
        val press: suspend () -> Any? = when (selector) {
            0 -> suspend { (scope as PressGestureScope).tryAwaitRelease(); Unit }
            else -> throw UnsupportedOperationException("androidx.compose.foundation.s $selector")
        }
        return press.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
