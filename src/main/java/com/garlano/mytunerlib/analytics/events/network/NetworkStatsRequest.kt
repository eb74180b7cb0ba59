package com.garlano.mytunerlib.analytics.events.network

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry

/** A request of network statistics; SyncRepository logs the circuit of each one it sends. */
abstract class NetworkStatsRequest : BaseEntry()
