package com.garlano.mytunerlib.cache

import android.location.Criteria
import com.garlano.mytunerlib.location.LocationSource
import com.garlano.mytunerlib.platform.location.request.LocationRequestSpec
import com.garlano.mytunerlib.triggers.LocationTrigger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A location source's flows for a time in ms (MediaRepository's): kind 0 a trigger at each
 * period of that length, kind 1 the source's location updates at that interval (coarse accuracy,
 * any distance), which the tracking's location request reads.
 */
class TimedFlowProvider(private val source: LocationSource, private val kind: Int) : (Long) -> Flow<Any?> {
    override fun invoke(millis: Long): Flow<Any?> = when (kind) {
        0 -> flow {
            while (true) {
                delay(millis)
                emit(LocationTrigger("timer", System.currentTimeMillis()))
            }
        }
        else -> @Suppress("UNCHECKED_CAST") (source.observeLocations(LocationRequestSpec(Criteria.ACCURACY_COARSE, millis, 0f)) as Flow<Any?>)
    }
}
