package com.garlano.mytunerlib.network.response.body

import com.garlano.mytunerlib.api.entries.SyncPayload

/** A track event as sent in a sync request; [category] is its channel. */
class TrackPayload(
    category: String?,
    val details: Any?,
    val label: Any?,
    val value: Any?,
    val timestamp: Long,
    val duration: Any?,
    val flag: Any?,
    val extra: Any?,
    val name: String?,
    val sessionIndex: Int?,
) : SyncPayload(category)
