package sdk.data.model.location

import sdk.data.model.time.TrueTime

/**
 * A location fix as LocationSnapshotProvider records it; isMockedProvided is null below API 31,
 * adminTileId is the id of the admin tile holding the fix, if any.
 */
data class LocationSnapshot(
    val formattedTimestamp: TrueTime,
    val provider: String?,
    val latitude: Double,
    val longitude: Double,
    val altitudeMeters: Double,
    val speedMetersPerSecond: Float,
    val accuracyMeters: Float,
    val ageMs: Long,
    val isMockedProvided: Boolean?,
    val adminTileId: String?
)
