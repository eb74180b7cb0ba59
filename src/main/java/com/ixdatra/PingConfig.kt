package com.ixdatra

import com.google.gson.annotations.SerializedName

/**
 * The "ping" block of the hub's config (Config), written from its reader (DiagnosticsReport):
 * whether the ping runs and its interval.
 */
data class PingConfig(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("interval") val interval: Long? = null,
)
