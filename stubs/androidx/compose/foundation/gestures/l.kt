// Stand-in for the minified Compose name androidx.compose.foundation.gestures.l: one
// tap gesture of the tap detector (foundation.gestures.m case 0), run on the served pointer-event
// scope: the first finger down starts the press handler (onPress, a suspend PressGestureScope.(Offset)
// block) in the detector's scope, the finger lifted releases the press and calls onTap ((Offset) ->
// Unit) with its position; a gesture that ends otherwise cancels the press.
package androidx.compose.foundation.gestures

import androidx.collection.l0
import androidx.compose.foundation.s
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class l(
    private val scope: CoroutineScope,
    private val onPress: s,
    private val onTap: l0,
    private val pressScope: g,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(events: AwaitPointerEventScope) = onEvents(events, gesture)

    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown()
        down.consume()
        scope.launch(start = CoroutineStart.UNDISPATCHED) { pressScope.reset() }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            (onPress as Any as suspend PressGestureScope.(Offset) -> Unit).invoke(pressScope, down.position)
        }
        val up = waitForUpOrCancellation()
        if (up == null) {
            scope.launch(start = CoroutineStart.UNDISPATCHED) { pressScope.cancel() }
        } else {
            up.consume()
            scope.launch(start = CoroutineStart.UNDISPATCHED) { pressScope.release() }
            onTap.invoke(up.position)
        }
    }
}
