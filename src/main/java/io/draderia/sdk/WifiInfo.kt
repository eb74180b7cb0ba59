package io.draderia.sdk

import com.google.gson.annotations.SerializedName

data class WifiInfo(
    @SerializedName("bssid") val bssid: String? = null,
    @SerializedName("channelWidth") val channelWidth: Int? = null,
    @SerializedName("frequency") val frequency: Int? = null,
    @SerializedName("isConnected") val isConnected: Boolean = false,
    @SerializedName("linkSpeed") val linkSpeed: Int? = null,
    @SerializedName("maxRxLinkSpeed") val maxRxLinkSpeed: Int? = null,
    @SerializedName("maxTxLinkSpeed") val maxTxLinkSpeed: Int? = null,
    @SerializedName("nearbyCount") val nearbyCount: Int? = null,
    @SerializedName("rxLinkSpeed") val rxLinkSpeed: Int? = null,
    @SerializedName("security") val security: String? = null,
    @SerializedName("signalDbm") val signalDbm: Int? = null,
    @SerializedName("ssid") val ssid: String? = null,
    @SerializedName("standard") val standard: WifiStandard? = null,
    @SerializedName("supplicantState") val supplicantState: String? = null,
    @SerializedName("txLinkSpeed") val txLinkSpeed: Int? = null
) {
    /**
     * This replaces the data-class text.
     */
    override fun toString(): String =
        "WifiInfo(bssid=$bssid, channelWidth=$channelWidth, frequency=$frequency, isConnected=$isConnected, " +
            "linkSpeed=$linkSpeed, maxRxLinkSpeed=$maxRxLinkSpeed, maxTxLinkSpeed=$maxTxLinkSpeed, " +
            "nearbyCount=$nearbyCount, rxLinkSpeed=$rxLinkSpeed, security=$security, signalDbm=$signalDbm, " +
            "ssid=$ssid, standard=$standard, supplicantState=$supplicantState, txLinkSpeed=$txLinkSpeed)"
}
