package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * The Wi-Fi standard a WifiInfo reading names (its "standard" field), written from that caller:
 * the platform's ScanResult.WIFI_STANDARD_* levels, serialised by name as the reading's other
 * fields are.
 */
enum class WifiStandard {
    @SerializedName("unknown") UNKNOWN,
    @SerializedName("legacy") LEGACY,
    @SerializedName("11n") WIFI_4,
    @SerializedName("11ac") WIFI_5,
    @SerializedName("11ax") WIFI_6,
    @SerializedName("11ad") WIGIG,
    @SerializedName("11be") WIFI_7
}
