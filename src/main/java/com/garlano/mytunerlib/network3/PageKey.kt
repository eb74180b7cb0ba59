/*
 * Holds paging and retry settings keyed by baseUrl, which key() returns even though the field is
 * @Transient.
 */
package com.garlano.mytunerlib.network3

import com.garlano.mytunerlib.database.ResultBase
import kotlin.jvm.Transient

data class PageKey(
    @Transient val baseUrl: String,
    val requestInterval: Long,
    val retryDelay: Int,
    val maxRetries: Int,
    val multiplier: Int?
) : ResultBase() {
    public override fun key(): String = baseUrl
}
