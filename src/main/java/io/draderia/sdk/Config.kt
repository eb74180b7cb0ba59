/*
 * Describes the remote SDK configuration, with each property read by Gson from the JSON key named
 * in its annotation.
 */
package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and data-class equality over all ten fields decides whether
 * ConfigManager reports a change.
 */
data class Config(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("geoipUrl") val geoipUrl: String? = null,
    @SerializedName("heartbeat") val heartbeat: HeartbeatConfig? = null,
    @SerializedName("location") val location: LocationConfig2? = null,
    @SerializedName("presence") val presence: PresenceConfig? = null,
    @SerializedName("privacy") val privacy: PrivacyConfig2? = null,
    @SerializedName("pruneAfter") val pruneAfter: Int? = null,
    @SerializedName("satellites") val satellites: SatellitesConfig? = null,
    @SerializedName("speedtest") val speedtest: SpeedtestConfig? = null,
    @SerializedName("ttl") val ttl: Int? = null,
)
