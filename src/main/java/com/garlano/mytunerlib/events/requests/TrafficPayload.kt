package com.garlano.mytunerlib.events.requests

import com.garlano.mytunerlib.api.entries.SyncPayload

/** A traffic event as sent in a sync request. */
class TrafficPayload(
    category: String?,
    val timestamp: Long,
    val mode: Int,
    val sessionIndex: Int?,
) : SyncPayload(category)
