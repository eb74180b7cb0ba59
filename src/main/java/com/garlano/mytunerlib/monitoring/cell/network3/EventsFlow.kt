package com.garlano.mytunerlib.monitoring.cell.network3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.i1
import kotlinx.coroutines.flow.m

/**
 * The network monitor's events as the telephony sources observe them: [mode] names the source
 * (0 CellInfoSource, 1 GuardedSource, 2 ProbeSource); nothing shows a source seeing other events, so
 * each gets the monitor's events as they come.
 */
@Suppress("UNCHECKED_CAST")
class EventsFlow(val events: i1<*>, val mode: Int) : m<Any?>, Flow<Any?> by (events as Flow<Any?>)
