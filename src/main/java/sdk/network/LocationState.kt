package sdk.network

import sdk.data.model.location.LocationSnapshot

/**
 * Currently known device location.
 *
 * @property snapshot The latest [LocationSnapshot].
 * @property elapsedMillis Elapsed time in millis associated with [snapshot].
 */
data class LocationState(
    val snapshot: LocationSnapshot,
    val elapsedMillis: Long,
)
