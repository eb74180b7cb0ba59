package com.garlano.mytunerlib.network.response

import com.garlano.mytunerlib.api.entries.SyncPayload

/** A location record as sent in a sync request, with the events stored nearest to it. */
class LocationPayload(
    category: String?,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val provider: String?,
    val altitude: Double?,
    val accuracy: Float?,
    val speed: Float?,
    val bearing: Float?,
    val verticalAccuracy: Float?,
    val usageTag: String?,
    val count: Any?,
    val isMuted: Boolean,
    val previousRadio: String?,
    val previousRadioTime: Long?,
    val purchaseFailed: String?,
    val purchaseFailedTime: Long?,
    val episodeId: Any?,
    val episodeTitle: Any?,
    val episodeTime: Long?,
    val locationSource: String?,
    val sessionIndex: Int?,
) : SyncPayload(category)
