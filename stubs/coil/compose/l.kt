// Minified name coil.compose.l: a flow over an upstream flow that its callers build with a kind
// number (the coordinator's player flow 3, a telephony source's events 4, the location triggers 5
// and updates 6). Written for the build: each kind hands the upstream's values on as they come.
@file:Suppress("UNCHECKED_CAST")

package coil.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class l(@JvmField val a: Flow<*>, @JvmField val b: Int) : kotlinx.coroutines.flow.m<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (a as Flow<Any?>).collect(collector)
    }
}
