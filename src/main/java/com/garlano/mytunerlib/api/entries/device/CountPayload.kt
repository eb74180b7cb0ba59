package com.garlano.mytunerlib.api.entries.device

import com.garlano.mytunerlib.api.entries.SyncPayload

/** A count event as sent in a sync request. */
class CountPayload(
    category: String?,
    val timestamp: Long,
    val count: Any?,
    val mode: Int,
    val sessionIndex: Int?,
) : SyncPayload(category)
