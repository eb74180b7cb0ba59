package com.garlano.mytunerlib.analytics.events

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry

/** A request of stored events; SyncRepository logs the circuit of each one it sends. */
abstract class EventsRequest : BaseEntry()
