// Stand-in for the minified Compose name androidx.compose.foundation.gestures.g: the
// press scope of the tap detector (foundation.gestures.m case 0), the served PressGestureScope. A
// press is reset when a finger goes down; release (the finger lifted) or cancel (the gesture ended
// otherwise) lets the press handler's tryAwaitRelease return.
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class g(density: Density) : PressGestureScope, Density by density {
    private var released = false
    private var canceled = false
    private val pressed = Mutex(locked = false)

    /** A new press: holds the scope until release or cancel. */
    suspend fun reset() {
        pressed.lock()
        released = false
        canceled = false
    }

    fun release() {
        released = true
        if (pressed.isLocked) pressed.unlock()
    }

    fun cancel() {
        canceled = true
        if (pressed.isLocked) pressed.unlock()
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw GestureCancellationException("The press gesture was canceled.")
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (!released && !canceled) {
            pressed.lock()
            pressed.unlock()
        }
        return released
    }
}
