package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * Heartbeat configuration from server.
 */
internal data class HeartbeatConfig(
    @SerializedName("interval") val interval: Long? = null,
    @SerializedName("intervalMobile") val intervalMobile: Long? = null,
)
