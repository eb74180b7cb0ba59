// Stand-in for the minified name androidx.datastore.core.v: a group of flow operators that R8
// merged into one class; the callers build it with the upstream flow and the number of the operator
// (selector). The operators' bodies were not in the source: each is written here with the file that
// creates it.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.m
import kotlinx.coroutines.flow.map

@Suppress("UNCHECKED_CAST")
class v(@JvmField val upstream: Flow<*>, @JvmField val selector: Int) : m<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (selector) {
        // The search screen's query flow (SearchFragment): 7 takes each text the editor gives as
        // its string, 4 passes a query on only when it differs from the one before.
        7 -> upstream.map { it?.toString() }.collect(collector)
        4 -> upstream.distinctUntilChanged().collect(collector)
        // MediaRepository.observeLocations: the location updates, each recorded on its client
        // (r 11), go on as they come to the one who reads them (LocationRequestTask).
        3 -> (upstream as Flow<Any?>).collect(collector)
        else -> throw UnsupportedOperationException("androidx.datastore.core.v: operator $selector is not written yet")
    }
}
