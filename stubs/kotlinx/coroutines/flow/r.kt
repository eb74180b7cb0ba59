// Stand-in for the minified name kotlinx.coroutines.flow.r: the debounced flow the code builds from
// a timeout selector (a function of each value giving its timeout in milliseconds), the upstream
// flow and a null continuation; it hands on to the served debounce.
package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.FlowPreview

@OptIn(FlowPreview::class)
class r(
    @JvmField val timeoutMillis: (Any?) -> Any?,
    @JvmField val upstream: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : m<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.debounce { timeoutMillis(it) as Long }.collect(collector)
}
