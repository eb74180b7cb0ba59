package com.garlano.mytunerlib.cache

import android.location.Location
import com.garlano.mytunerlib.model.LocationRecord
import com.google.android.gms.location.LocationResult
import kotlin.coroutines.Continuation
import standin.minified.SuspendBlock

/**
 * Written for the build: MediaRepository's location blocks. Block 1 stores the location its
 * tracking received (a platform Location or a fused LocationResult; null stores nothing), block 2
 * is its refresh: a request for the current location.
 */
class LocationAction(
    private val repository: MediaRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : SuspendBlock() {
    override suspend fun body(receiver: Any?): Any? = when (kind) {
        1 -> {
            val time = when (receiver) {
                is Location -> receiver.time
                is LocationResult -> receiver.lastLocation?.time
                else -> null
            }
            if (time != null) repository.store.locationDao.insert(LocationRecord(time))
            Unit
        }
        else -> repository.requestCurrentLocation()
    }
}
