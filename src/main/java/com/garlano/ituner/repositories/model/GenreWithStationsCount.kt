/*
 * Holds an id and name together with a Long stations count.
 */
package com.garlano.ituner.repositories.model

data class GenreWithStationsCount(
    val id: Long,
    val name: String,
    val stationsCount: Long
)
