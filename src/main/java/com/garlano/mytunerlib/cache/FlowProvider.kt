package com.garlano.mytunerlib.cache

import com.garlano.mytunerlib.location.LocationSource
import com.garlano.mytunerlib.triggers.LocationTrigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * A location source's flows built on demand (MediaRepository's): kind 0 the trigger of its
 * tracking's start, kind 1 its stored locations (the repository's cachedValue).
 */
class FlowProvider(private val source: LocationSource, private val kind: Int) : () -> Flow<Any?> {
    override fun invoke(): Flow<Any?> = when (kind) {
        0 -> flowOf(LocationTrigger("start", System.currentTimeMillis()))
        else -> flow { emit(source.getRecentLocations()) }
    }
}
