package io.cloudx.sdk

/**
 * A LevelPlay bid for the arbiter: the winning network, its revenue and its precision.
 */
internal class LevelPlayBid(
    val networkName: String,
    val revenue: Double,
    val precision: String,
    extras: Map<String, String>,
) : CloudXArbiterBid(platform = CloudXArbiterPlatform.LEVELPLAY, extras = extras)

/**
 * A PubMatic bid for the arbiter: its price and, when known, the partner that made it.
 */
internal class PubMaticBid(
    val price: Double,
    val partnerName: String?,
    extras: Map<String, String>,
) : CloudXArbiterBid(platform = CloudXArbiterPlatform.PUBMATIC, extras = extras)
