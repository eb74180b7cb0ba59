// Stand-in for the minified Compose name androidx.compose.runtime.i1: a frame clock,
// the served MonotonicFrameClock; e runs a block on the next frame from a caller that holds its
// continuation (the merged run loop p2).
package androidx.compose.runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

interface i1 : MonotonicFrameClock {
    fun e(onFrame: (Long) -> Any?, continuation: Continuation<Any?>): Any? =
        (suspend { withFrameNanos(onFrame) }).startCoroutineUninterceptedOrReturn(continuation)
}
