/*
 * Holds cache settings as a data class, so equality, copy and toString cover all seven values. The
 * nullable constructor fills each null except maxEntries, which stays null, and the limit default
 * is DigitCodes.TEN multiplied by itself four times in Int, then widened to Long.
 */
package com.garlano.mytunerlib.cache.settings

import com.garlano.mytunerlib.digits.DigitCodes

data class CacheSettings(
    val enabled: Boolean,
    val retries: Int,
    val maxEntries: Long?,
    val ttl: Long,
    val pageSize: Int,
    val ratio: Double,
    val limit: Long
) {
    // Any null argument falls back to its default value.
    constructor(
        enabled: Boolean?,
        retries: Int?,
        maxEntries: Long?,
        ttl: Long?,
        pageSize: Int?,
        ratio: Double?,
        limit: Long?
    ) : this(
        enabled ?: true,
        retries ?: 100187,
        maxEntries,
        ttl ?: 3600302L,
        pageSize ?: DigitCodes.ONE,
        ratio ?: DigitCodes.TEN.toDouble(),
        limit ?: (DigitCodes.TEN * DigitCodes.TEN * DigitCodes.TEN * DigitCodes.TEN).toLong()
    )
}
