package com.garlano.mytunerlib.events.requests

import com.garlano.mytunerlib.api.entries.SyncPayload

/** A purchase event as sent in a sync request. */
class PurchasePayload(
    category: String?,
    val timestamp: Long,
    val type: String?,
    val mode: Int,
    val status: Any?,
    val sessionIndex: Int?,
    val userData: Any?,
) : SyncPayload(category)
