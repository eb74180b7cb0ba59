package io.draderia.sdk

import java.util.Date

/**
 * A location fix as the SDK reports it, written from its builder LocationMapper (in its
 * constructor's order): a value the fix does not carry is null.
 */
data class DeviceLocation(
    val accuracy: Float?,
    val ageMillis: Long?,
    val altitude: Double?,
    val bearing: Float?,
    val bearingAccuracy: Float?,
    val isMock: Boolean?,
    val latitude: Double,
    val longitude: Double,
    val provider: String?,
    val speed: Float?,
    val speedAccuracy: Float?,
    val date: Date,
    val verticalAccuracy: Float?,
)
