/*
 * Holds one radio station's details as an immutable value extending EventBase. The backing field
 * of mediaId is JVM-transient, so field-based serializers skip it, and most other fields may be
 * null when data is missing.
 */
package com.garlano.mytunerlib.library.model

import com.garlano.mytunerlib.download.EventBase

data class Station(
    @Transient override val mediaId: String,
    val lastUpdated: Long,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val frequency: Double?,
    val rating: Float?,
    val bitrateLow: Float?,
    val bitrateMid: Float?,
    val bitrateHigh: Float?,
    val genre: String?,
    val listeners: Int?,
    val isPlaying: Boolean,
    val country: String?,
    val votes: Long?,
    val language: String?,
    val clicks: Long?,
    val homepage: String?,
    val logoUrl: String?,
    val codec: Long?,
    val streamUrl: String,
    val port: Int?,
) : EventBase() {
    companion object {
        /**
         * A compile-time constant fixed at 0, so it can be inlined wherever it is read.
         */
        const val SCHEMA_VERSION = 0
    }
}
