package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * The speed test part of the SDK's config, written from its readers (SpeedtestConfigValidator and
 * the engines): all fields are nullable; keys missing from the payload stay null.
 */
data class SpeedtestConfig(
    @SerializedName("bufferSize") val bufferSize: Int? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("servers") val servers: List<SpeedtestServer>? = null,
    @SerializedName("threads") val threads: SpeedtestThreadsConfig? = null,
    @SerializedName("uploadChunkSize") val uploadChunkSize: Int? = null,
    @SerializedName("warmUp") val warmUp: Long? = null,
)

/** One speed test server of [SpeedtestConfig], as SpeedtestEngine reads it. */
data class SpeedtestServer(
    @SerializedName("downloadUrl") val downloadUrl: String,
    @SerializedName("id") val id: String,
    @SerializedName("latencyHost") val latencyHost: String,
    @SerializedName("uploadUrl") val uploadUrl: String,
)
