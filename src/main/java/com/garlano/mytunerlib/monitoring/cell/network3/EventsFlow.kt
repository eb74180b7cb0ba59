package com.garlano.mytunerlib.monitoring.cell.network3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The network monitor's shared events as the timed sources hand them on (GuardedSource selector 1,
 * ProbeSource selector 2): collecting it collects the events and passes each value on as it comes.
 */
class EventsFlow(val source: Flow<*>, val selector: Int) : kotlinx.coroutines.flow.m<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(it) }
    }
}
