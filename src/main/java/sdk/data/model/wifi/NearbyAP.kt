package sdk.data.model.wifi

import sdk.data.enums.wifi.WiFiStandard

/**
 * Immutable data class holding captured Wi-Fi access point information.
 */
data class NearbyAP(
    val bssid: String,              // AP MAC address
    val ssid: String,               // Network name
    val signalDbm: Int,             // Signal strength
    val standard: WiFiStandard,     // Wi-Fi standard
    val frequency: Int,             // Frequency in MHz
    val channelWidth: Int?,        // Optional: channel width in MHz
    val security: String?,          // Optional: security/capabilities
    val manufacturer: String?       // Optional: manufacturer info
) {
    /**
     * Returns a formatted string representation of the access point.
     */
    override fun toString(): String {
        // Output is multi-line and ends with a newline after the closing brace; manufacturer is
        // never included.
        return buildString {
            appendLine("NearbyAP {")
            appendLine("  ssid           : $ssid")
            appendLine("  bssid          : $bssid")
            appendLine("  standard       : $standard")
            appendLine("  signal         : $signalDbm dBm")
            appendLine("  frequency      : $frequency MHz")
            // A null width prints as "Unknown" instead of "null MHz", so the unit is added only
            // when a value exists.
            appendLine("  channel width  : ${channelWidth?.let { "$it MHz" } ?: "Unknown"}")
            // A null security prints as the literal text "null".
            appendLine("  security   : $security")
            appendLine("}")
        }
    }
}
