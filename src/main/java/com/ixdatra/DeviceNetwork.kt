/*
 * Carries network details for Gson; both type and vpn may be null.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.net.NetworkType

internal data class DeviceNetwork(
    @SerializedName("type")
    val type: NetworkType?,
    @SerializedName("vpn")
    val vpn: Boolean?,
)
