// Stand-in for the minified name androidx.navigation.internal.g: listeners that R8 merged into one
// class; the callers build it with the values a listener captures and its number (selector). The
// bodies were not in the source: each is written here from the file that creates it.
package androidx.navigation.internal

import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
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
