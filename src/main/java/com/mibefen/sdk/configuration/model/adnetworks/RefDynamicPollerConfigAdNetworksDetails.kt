package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** How long and how often to poll for an object of a network's ad. */
class RefDynamicPollerConfigAdNetworksDetails(
    val initialDelayMS: Long = 100L,
    val timeoutMS: Long = 5000L,
    val delayMultiplier: Int = 2,
) {
    companion object {
        /** Null without a section. */
        fun fromJSONObject(json: JSONObject?): RefDynamicPollerConfigAdNetworksDetails? = json?.let { fromJSONObject(it) }

        /** A section's values; a value it lacks keeps the default. */
        @JvmName("fromSection")
        fun fromJSONObject(json: JSONObject): RefDynamicPollerConfigAdNetworksDetails =
            RefDynamicPollerConfigAdNetworksDetails(
                json.optLong("initial_delay_ms", 100L),
                json.optLong("timeout_ms", 5000L),
                json.optInt("delay_multiplier", 2).coerceAtLeast(1)
            )
    }
}
