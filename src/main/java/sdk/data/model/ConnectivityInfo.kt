/*
 * Bundles the connection type with optional mobile and Wi-Fi details; VPN defaults false.
 */
package sdk.data.model

data class ConnectivityInfo(
    val type: ConnectivityType,
    val mobileInfo: MobileConnectionInfo? = null,
    val wifiInfo: WiFiConnectionInfo? = null,
    val isVpnActive: Boolean = false
)
