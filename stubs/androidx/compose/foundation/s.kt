// Stand-in for the minified name androidx.compose.foundation.s: a class R8 merged from several
// roles, built with its owner (a), a null continuation and its kind. The type the callers hand on
// (the options the SDK manager is built with, the app dependencies' compose state); kind 1 the
// playback repository's callback for its player session; and the press handlers of
// the tap detector, called as a compiled suspend PressGestureScope.(Offset) block
// (foundation.gestures.l starts it when a finger goes down). Kind 0, a clickable node's press
// (foundation.a kind 2): the press lasts until the finger is lifted or the gesture is cancelled.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation

import androidx.compose.foundation.gestures.PressGestureScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

open class s() : Function3<Any?, Any?, Any?, Any?> {
    @JvmField var a: Any? = null
    @JvmField var kind: Int = 0

    /** The playback repository's callback for its player session (kind 1), built with the repository. */
    constructor(a: Any?, completion: Any?, kind: Int) : this() {
        this.a = a
        this.kind = kind
    }

    /** A press handler's run (kind 0), for the tap detector. */
    override fun invoke(scope: Any?, offset: Any?, continuation: Any?): Any? {
        val press: suspend () -> Any? = when (kind) {
            0 -> suspend { (scope as PressGestureScope).tryAwaitRelease(); Unit }
            else -> throw UnsupportedOperationException("androidx.compose.foundation.s $kind is no press handler")
        }
        return press.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
