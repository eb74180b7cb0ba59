package sdk.data.model.wifi

import android.net.wifi.SupplicantState
import sdk.data.enums.wifi.WiFiStandard

/**
 * WiFiSnapshot
 *
 * A **composite, point-in-time snapshot** of the current Wi-Fi environment.
 * This data class aggregates the available Wi-Fi information into a single model.
 *
 * Includes:
 *  • Connection status (SSID, BSSID, signal, frequency, security, etc.)
 *  • Connection details (link speed, supplicant state)
 *  • Environment scan results (nearby APs and their count)
 *  • Network info (standard, channel width)
 */
data class WiFiSnapshot(
    /** Connectivity and identification */
    val nearbyApsScanAgeMillis: Long,
    val isConnected: Boolean,
    val ssid: String?,
    val bssid: String?,
    val standard: WiFiStandard,

    /** Signal and link health */
    val signalDbm: Int?,
    val frequency: Int?,
    val channelWidth: Int?,
    val security: String?,


    /** Environment and supplicant status */
    val nearbyCount: Int?,
    val nearbyAps : List<NearbyAP> = emptyList(),
    val supplicantState: SupplicantState?,

    /** Performance data */
    val linkSpeed: Int?,
    var linkSpeedRx: Int?,
    var linkSpeedTx: Int?,

    var linkSpeedRxMax: Int?,
    var linkSpeedTxMax: Int?,
    /** Extended network metadata */
    var manufacturer: String?,
    var isMetered: Boolean? = null,
    val routerInfo: RouterInfo? = null,
    val isCaptivePortal: Boolean = false
)
{
    /**
     * Replaces the generated data-class toString with a multi-line dump, one field per line, for
     * reading in logs.
     */
    override fun toString(): String {
        return buildString {
            appendLine("WiFiSnapshot {")
            appendLine("  nearbyApsScanAgeMillis: $nearbyApsScanAgeMillis")
            appendLine("  status         : ${if (isConnected) "CONNECTED" else "DISCONNECTED"}")
            appendLine("  ssid           : $ssid")
            appendLine("  bssid          : $bssid")
            appendLine("  standard       : $standard")
            // A null reading prints as "Unknown" instead of "null", and the unit is appended only
            // when a value exists.
            appendLine("  signal         : ${signalDbm?.let { "$it dBm" } ?: "Unknown"}")
            appendLine("  channel width  : ${channelWidth?.let { "$it MHz" } ?: "Unknown"}")
            appendLine("  frequency      : ${frequency?.let { "$it MHz" } ?: "Unknown"}")
            // A null security value prints as "Open/Unknown", so an open network and an unreported
            // one look the same here.
            appendLine("  security       : ${security ?: "Open/Unknown"}")
            appendLine("  linkSpeed      : Current: $linkSpeed Mbps (Rx: $linkSpeedRx / Tx: $linkSpeedTx)")
            appendLine("  maxSpeed       : Max: (Rx: $linkSpeedRxMax / Tx: $linkSpeedTxMax)")
            appendLine("  discovery      : Nearby Count: $nearbyCount")
            appendLine("  captive portal : $isCaptivePortal")
            // Uses the list's own toString, so an empty list prints as "[]".
            appendLine("  Nearby APS: \n${nearbyAps}")
            // Uses append, not appendLine, so the result has no trailing newline.
            append("}")
        }
    }

}
