package com.garlano.mytunerlib.events.requests

import com.garlano.mytunerlib.api.entries.SyncPayload

/** An action event as sent in a sync request. */
class ActionPayload(
    category: String?,
    val timestamp: Long,
    val target: Any?,
    val value: Any?,
    val mode: Int,
    val extra: Any?,
    val sessionIndex: Int?,
) : SyncPayload(category)
