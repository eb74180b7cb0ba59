/*
 * Holds a timestamp, index and optional offset; key() returns the transient key field.
 */
package com.garlano.mytunerlib.remote.client

import com.garlano.mytunerlib.database.ResultBase

data class ItemKey(
    @Transient val key: String,
    val timestamp: Long,
    val index: Int,
    val offset: Int?,
) : ResultBase() {
    override fun key(): String? = this.key
}
