package com.garlano.ituner.repositories.model

/** A region of the app's country with the count of its visible stations. */
data class RegionData(
    val id: Long,
    val name: String,
    val stationsCount: Long
)
