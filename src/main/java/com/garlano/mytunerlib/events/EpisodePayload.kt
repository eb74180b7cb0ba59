package com.garlano.mytunerlib.events

import com.garlano.mytunerlib.api.entries.SyncPayload

/** An episode event as sent in a sync request (the title is left out when the request hides it). */
class EpisodePayload(
    category: String?,
    val timestamp: Long,
    val title: Any?,
    val identifier: Any?,
    val mode: Int,
    val sessionIndex: Int?,
) : SyncPayload(category)
