// Stand-in for the minified Compose name androidx.compose.foundation.gestures.c: the
// block the tap detector (foundation.gestures.m case 0) hands to the served awaitPointerEventScope:
// while the detector's context is active it runs one gesture (l), then waits until every pointer
// is up; a gesture cancelled while the context is still active only waits for the pointers.
// o0 is awaitPointerEventScope for a caller that hands its continuation in (m calls it on the
// served PointerInputScope).
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.isActive

class c(
    private val context: CoroutineContext,
    private val gesture: l,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(events: AwaitPointerEventScope) {
        while (context.isActive) {
            try {
                gesture(events)
                awaitAllUp(events)
            } catch (e: CancellationException) {
                if (!context.isActive) throw e
                awaitAllUp(events)
            }
        }
    }

    private suspend fun awaitAllUp(events: AwaitPointerEventScope) = onEvents(events) {
        var changes = currentEvent.changes
        while (changes.any { it.pressed }) changes = awaitPointerEvent(PointerEventPass.Final).changes
    }
}

/** Runs a block on the served pointer-event scope from the gesture classes' own invoke. */
internal suspend fun <R> onEvents(events: AwaitPointerEventScope, block: suspend AwaitPointerEventScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation -> block.startCoroutineUninterceptedOrReturn(events, continuation) }

@Suppress("UNCHECKED_CAST")
fun PointerInputScope.o0(block: suspend (AwaitPointerEventScope) -> Unit, continuation: Continuation<*>): Any? {
    val scope = this
    val call: suspend () -> Unit = { scope.awaitPointerEventScope(block) }
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
