/*
 * Wi-Fi link snapshot with SSID, BSSID, RSSI, frequency and speed; isMetered defaults null.
 */
package sdk.data.model

data class WiFiConnectionInfo(
    val ssid: String?,
    val bssid: String?,
    val rssi: Int,
    val frequency: Int,
    val linkSpeed: Int,
    val isMetered: Boolean? = null
)
