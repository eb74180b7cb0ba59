// The minified name androidx.compose.animation.l0: a group of suspend blocks that R8 merged into
// one class (the form of `f`). Written here: the cast manager's setup (`l0(manager, null)`), run
// in the manager's scope when it is built: the cast context is taken from the application, and
// the manager reads it only once that worked (`castAvailable`). The event flow block of
// `PlaybackRepository` (`l0(selector, window, null)`): what its selector picks, again every window.
package androidx.compose.animation

import com.garlano.coreprovider.cast.CastManager
import com.google.android.gms.cast.framework.CastContext
import kotlin.coroutines.Continuation
import standin.minified.SuspendBlock

class l0(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : SuspendBlock() {
    constructor(manager: CastManager, completion: Continuation<*>?) : this(manager, null, completion, 0)
    constructor(a: Any?, b: Any?, completion: Continuation<*>?) : this(a, b, completion, 1)

    override suspend fun body(receiver: Any?): Any? = when (selector) {
        0 -> {
            val manager = a as CastManager
            manager.castAvailable = try {
                manager.castContext = CastContext.getSharedInstance(manager.context)
                true
            } catch (e: Exception) {
                false
            }
            Unit
        }
        1 -> {
            // The playback repository's event flow: what the selector picks, again every window.
            @Suppress("UNCHECKED_CAST")
            val collector = receiver as kotlinx.coroutines.flow.FlowCollector<Any?>
            val selector = a as com.garlano.mytunerlib.stats.StateSelector
            val window = b as Long
            do {
                collector.emit(selector.select())
                kotlinx.coroutines.delay(window)
            } while (window > 0L)
            Unit
        }
        else -> throw UnsupportedOperationException("androidx.compose.animation.l0: block $selector is not written yet")
    }
}
