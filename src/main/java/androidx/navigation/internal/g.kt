package androidx.navigation.internal

import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * A listener under the minified name its callers use (the first commit lacks it), its work
 * chosen by selector.
 *
 * Selector 2 (the splash's remote config fetch succeeded): stops the fetch trace and tells the
 * waiting splash, through its channel, that the fetch is done.
 */
class g(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val selector: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (selector) {
            2 -> {
                (first as Trace).stop()
                val fetchDone = fourth as Channel<Unit>
                (second as CoroutineScope).launch { fetchDone.send(Unit) }
            }
            else -> throw IllegalStateException("androidx.navigation.internal.g: no work for selector $selector")
        }
    }
}
