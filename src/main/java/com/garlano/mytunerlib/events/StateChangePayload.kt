package com.garlano.mytunerlib.events

import com.garlano.mytunerlib.api.entries.SyncPayload

/** A state change as sent in a sync request. */
class StateChangePayload(
    category: String?,
    val timestamp: Long,
    val state: Any?,
    val mode: Int,
    val sessionIndex: Int?,
) : SyncPayload(category)
