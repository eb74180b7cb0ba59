/*
 * Gson payload for one error report, pairing adapter, asset key, client and device details with a
 * stack trace and version string.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName

internal data class ErrorRequest(
    @SerializedName("adapter") val adapter: Adapter,
    @SerializedName("asset") val asset: String?,
    @SerializedName("client") val client: ClientInfo,
    @SerializedName("device") val device: DeviceInfo,
    @SerializedName("stackTrace") val stackTrace: String,
    @SerializedName("version") val version: String
)
