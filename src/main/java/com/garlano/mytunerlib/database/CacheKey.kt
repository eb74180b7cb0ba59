/*
 * Holds a timestamp, index, count and optional flag; key() returns the transient key.
 */
package com.garlano.mytunerlib.database

data class CacheKey(
    @Transient val key: String,
    val timestamp: Long,
    val index: Int,
    val count: Int,
    val flag: Int?,
) : ResultBase() {
    override fun key(): String? = this.key
}
