/*
 * Holds a cache's settings as one immutable value. The secondary constructor takes nullable inputs
 * and replaces each null with a fixed default, so callers can pass partial settings. cacheKey has
 * no default and must always be given.
 */
package com.garlano.mytunerlib.model.track

import com.garlano.mytunerlib.digits.DigitCodes
import org.chromium.support_lib_boundary.util.a

/**
 * Being a data class, two configs with equal fields compare equal. The default for excludedTypes
 * is a single string joined with commas, not a list.
 */
data class CacheConfig(
    val enabled: Boolean,
    val maxAgeMs: Long,
    val staleAgeMs: Long,
    val expiryMs: Long,
    val maxEntries: Int,
    val sizeLimitBytes: Long,
    val diskLimitBytes: Long,
    val trimTargetBytes: Long,
    val pageSize: Int,
    val excludedTypes: String,
    val cacheKey: String
) {
    // Missing values fall back to the built-in defaults.
    constructor(
        enabled: Boolean?,
        maxAgeMs: Long?,
        staleAgeMs: Long?,
        expiryMs: Long?,
        maxEntries: Int?,
        sizeLimitBytes: Long?,
        diskLimitBytes: Long?,
        trimTargetBytes: Long?,
        pageSize: Int?,
        excludedTypes: String?,
        cacheKey: String
    ) : this(
        enabled ?: true,
        maxAgeMs ?: 34627L,
        staleAgeMs ?: 34627L,
        expiryMs ?: 34627L,
        maxEntries ?: DigitCodes.TEN,
        sizeLimitBytes ?: 5394735L,
        diskLimitBytes ?: 87947071L,
        trimTargetBytes ?: 128822L,
        pageSize ?: DigitCodes.TWO,
        excludedTypes ?: a.t(arrayOf<String>()).joinToString(","),
        cacheKey
    )
}
