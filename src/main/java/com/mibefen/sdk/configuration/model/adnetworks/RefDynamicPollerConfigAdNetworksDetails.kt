package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** How long and how often to poll for an object of a network's ad. */
class RefDynamicPollerConfigAdNetworksDetails(
    val initialDelayMS: Long,
    val timeoutMS: Long,
    val delayMultiplier: Int,
) {
    companion object {
        /** Null without a section. */
        fun fromJSONObject(json: JSONObject?): RefDynamicPollerConfigAdNetworksDetails? = json?.let {
            RefDynamicPollerConfigAdNetworksDetails(
                it.optLong("initial_delay_ms", 100L),
                it.optLong("timeout_ms", 5000L),
                it.optInt("delay_multiplier", 2).coerceAtLeast(1)
            )
        }
    }
}
