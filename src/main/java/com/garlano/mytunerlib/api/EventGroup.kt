package com.garlano.mytunerlib.api

import com.garlano.mytunerlib.api.entries.SyncPayload

/** The entries of one category in a sync request. */
class EventGroup(val category: String?, val items: List<SyncPayload>)
