/*
 * Holds a timestamp, optional title and artist, an index and an optional offset; key() returns the
 * transient key.
 */
package com.garlano.mytunerlib.database

data class TrackKey(
    @Transient val key: String,
    val timestamp: Long,
    val title: String?,
    val artist: String?,
    val index: Int,
    val offset: Int?,
) : ResultBase() {
    override fun key(): String? = this.key
}
