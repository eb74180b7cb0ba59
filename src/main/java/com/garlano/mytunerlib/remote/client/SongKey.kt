/*
 * Holds a timestamp, optional title, artist, album and offset, plus an index; key() returns the
 * transient key.
 */
package com.garlano.mytunerlib.remote.client

import com.garlano.mytunerlib.database.ResultBase

data class SongKey(
    @Transient val key: String,
    val timestamp: Long,
    val title: String?,
    val artist: String?,
    val index: Int,
    val album: String?,
    val offset: Int?,
) : ResultBase() {
    override fun key(): String? = this.key
}
