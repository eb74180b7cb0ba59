package com.garlano.mytunerlib.media

import com.garlano.mytunerlib.core.DelayedDispatcher
import standin.minified.SuspendBlockType
import kotlin.coroutines.Continuation

/**
 * The two jobs (selector 0 and 1) that the media service's lambda group (task 3) launches side by
 * side with one callback and one result list. Their bodies had no source: each throws
 * UnsupportedOperationException naming itself until they are written from their callers.
 */
class LocationSyncJob(
    val callback: DelayedDispatcher,
    val results: ArrayList<*>,
    completion: Continuation<*>?,
    val selector: Int
) : SuspendBlockType() {

    override suspend fun body(receiver: Any?): Any? =
        throw UnsupportedOperationException("LocationSyncJob $selector")
}
