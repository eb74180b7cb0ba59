package com.garlano.mytunerlib.location

import com.garlano.mytunerlib.model.LocationRecord
import com.garlano.mytunerlib.platform.location.request.LocationRequestSpec
import kotlinx.coroutines.flow.Flow

/**
 * A source of device locations (MediaRepository is one): the stored ones, updates for a request,
 * a request for the current one, a refresh (the sync listener's block, SyncBlock 0, runs it) and
 * the tracking job that the sync start launches (androidx.datastore.core.r block 9).
 */
interface LocationSource {
    fun getRecentLocations(): List<LocationRecord>

    fun observeLocations(request: LocationRequestSpec): Flow<*>

    suspend fun requestCurrentLocation()

    suspend fun refresh()

    suspend fun trackLocations()
}
