package com.garlano.mytunerlib.ads.config

/**
 * The rate limit of the player's ads: at most [limit] ads in [scopeMs], each ad counting [factor]
 * towards it, over the usage and event stores they are counted in.
 */
class AdsRateLimit(
    val usageStore: Any?,
    val eventStore: Any?,
    val limit: Int,
    val factor: Float,
    val scopeMs: Long,
)
