package com.garlano.mytunerlib.api.entries


/** A playback record as sent in a sync request. */
class PlaybackPayload(
    category: String?,
    val timestamp: Long,
    val itemId: Any?,
    val itemName: Any?,
    val startTime: Any?,
    val endTime: Any?,
    val duration: Any?,
    val origin: Any?,
    val mode: Int,
    val sessionIndex: Int?,
) : SyncPayload(category)
