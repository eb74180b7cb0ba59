/*
 * Holds one floor option: its value, eCPM floor, default flag and countries.
 */
package com.garlano.coreprovider.ads.remoteconfig.internal

data class FloorEntry(
    val value: String,
    val defaultValue: Boolean,
    val floorECPM: Double,
    val countries: Set<String>
)
