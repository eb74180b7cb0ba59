// Stand-in for the minified name androidx.compose.foundation.w: a group of suspend blocks that R8
// merged into one class; the callers build it with the values a block captures, a null continuation
// and the number of the block (selector), and start it as a CoroutineScope block (or a flow's
// block, on its collector). The blocks' bodies were not in the source: each is written here with
// the file that creates it.
package androidx.compose.foundation

import com.garlano.mytunerlib.functions.adapters.SuspendLambdaWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import standin.minified.SuspendBlock

class w(
    @JvmField val a: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : SuspendBlock() {

    override suspend fun body(receiver: Any?): Any? = when (selector) {
        // CoroutineScopeHolder.clearListeners: the listener's suspend block runs.
        // LocalRemotePlayer's scope (main thread), started when the player is built: every second,
        // while a source is set, the player's listener reports the position (onProgressUpdated).
        8 -> {
            val player = a as com.garlano.ituner.media.player.LocalRemotePlayer
            while (true) {
                kotlinx.coroutines.delay(1000L)
                if (player.wasPreparing()) player.exoPlayer.primaryListener?.onProgressUpdated()
            }
        }
        12 -> suspendCoroutineUninterceptedOrReturn<Any?> { (a as SuspendLambdaWrapper).block.invoke(it) }
        // SearchFragment's view (its lifecycle scope): the search box takes the focus and the
        // keyboard opens on it (plainest form).
        21 -> {
            val editText = a as android.widget.EditText
            editText.requestFocus()
            editText.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
                ?.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
        }
        else -> throw UnsupportedOperationException("androidx.compose.foundation.w: block $selector is not written yet")
    }
}
