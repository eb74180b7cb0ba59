package com.garlano.mytunerlib.platform.location.request

import android.location.Criteria
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/**
 * A request for location updates: accuracy (a Criteria accuracy), the interval between updates and
 * the distance a device must move before the next one.
 */
class LocationRequestSpec(val accuracy: Int, val intervalMillis: Long, val minDistance: Float) {
    /** The request as the fused location client takes it. */
    fun toLocationRequest(): LocationRequest {
        val priority = if (accuracy == Criteria.ACCURACY_FINE) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
        return LocationRequest.Builder(priority, intervalMillis).setMinUpdateDistanceMeters(minDistance).build()
    }
}
