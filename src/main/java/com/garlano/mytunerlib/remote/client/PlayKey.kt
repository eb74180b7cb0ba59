/*
 * Holds a timestamp, optional title and limit, an index, a count and a flag; key() returns the
 * transient key.
 */
package com.garlano.mytunerlib.remote.client

import com.garlano.mytunerlib.database.ResultBase

data class PlayKey(
    @Transient val key: String,
    val timestamp: Long,
    val title: String?,
    val index: Int,
    val count: Int,
    val limit: Int?,
    val flag: Int,
) : ResultBase() {
    override fun key(): String? = this.key
}
