/*
 * Builds a WiFiSnapshot of the current Wi-Fi connection and the latest scan results from
 * WifiManager, after getInstance has bound the managers and collaborators on its first call.
 * getWiFiSnapshot matches the connected BSSID against the scan list to get channel width,
 * capabilities and a fallback SSID and standard. It adds nearby access points as the remote Wi-Fi
 * config allows. It also takes metered state from the connectivity collector and captive-portal
 * state from the cache. collect registers the captive-portal network callback and a connectivity
 * listener only when the connectivity collector has started, and onStop unregisters that callback.
 */
package sdk.network.repository.collectors.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import androidx.annotation.RequiresApi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import sdk.data.enums.wifi.WiFiStandard
import sdk.data.model.wifi.NearbyAP
import sdk.data.model.wifi.RouterInfo
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.BaseCollector
import sdk.network.CaptivePortalCache
import sdk.network.CollectorStatus
import sdk.network.WiFiConnectivityListener
import sdk.network.WifiCapabilitiesCallback
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.model.WiFiConfig
import sdk.network.repository.collectors.connectivity.ConnectivityCollector

object WiFiCollector : BaseCollector() {
    val TAG = this::class.java.simpleName
    var appContext: Context? = null
    private var connectivityManager: ConnectivityManager? = null
    var wifiManager: WifiManager? = null
    private var connectivityCollector: ConnectivityCollector? = null
    var discoveryJob: Job? = null
    var captivePortalManager : CaptivePortalCache? = null

    /**
     * currentRouterInfo reaches a snapshot only while the connected BSSID equals lastBssid; for
     * any other BSSID the snapshot carries null router info.
     */
    var currentRouterInfo: RouterInfo? = null
    var lastBssid: String? = null

    private val captivePortalCallback = WifiCapabilitiesCallback()


    fun getInstance(
        appContext: Context,
        connectivityCollector: ConnectivityCollector,
        captivePortalManager: CaptivePortalCache
    ): WiFiCollector {

        // Only the first call binds; later calls return the same object and ignore their
        // arguments.
        if (this.appContext == null) {
            this.appContext = appContext
            this.connectivityCollector = connectivityCollector

            this.wifiManager =
                appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

            this.connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            this.captivePortalManager = captivePortalManager
        }
        return this
    }

    /**
     * Both coarse location and Wi-Fi state permissions are required; getWiFiSnapshot returns null
     * when either is missing.
     */
    private fun hasPermissions(): Boolean {
        val coarse = appContext!!.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        val wifi = appContext!!.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) ==
                PackageManager.PERMISSION_GRANTED

        return coarse && wifi
    }

    /**
     * The placeholder "<unknown ssid>" becomes null, and surrounding double quotes are stripped,
     * so "\"Home\"" becomes Home.
     */
    private fun sanitizeSsid(ssid: String?): String? {
        return if (ssid != null && ssid != "<unknown ssid>") {
            ssid.trim('"')
        } else {
            null
        }
    }

    private fun getChannelWidth(scanResult: ScanResult?): Int? {
        if (scanResult == null) return null
        // Unrecognised widths give null, and an 80+80 MHz channel is reported as 160 because that
        // is its total width.
        return when (scanResult.channelWidth) {
            ScanResult.CHANNEL_WIDTH_20MHZ -> 20
            ScanResult.CHANNEL_WIDTH_40MHZ -> 40
            ScanResult.CHANNEL_WIDTH_80MHZ -> 80
            ScanResult.CHANNEL_WIDTH_160MHZ, ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 160
            ScanResult.CHANNEL_WIDTH_320MHZ -> 320
            else -> null
        }
    }

    private fun mapWifiStandard(standard: Int): WiFiStandard {
        @Suppress("DEPRECATION")
        return when (standard) {
            4 -> WiFiStandard.WIFI_4
            5 -> WiFiStandard.WIFI_5
            6 -> WiFiStandard.WIFI_6
            8 -> WiFiStandard.WIFI_7
            else -> WiFiStandard.UNKNOWN
        }
    }

    /**
     * Order matters because the markers are plain substrings: "EHT" and "VHT" both contain "HT",
     * so checking from the newest standard down keeps a string with "VHT" from being read as
     * WIFI_4.
     */
    private fun getStandardFromCapabilities(capabilities: String): WiFiStandard {
        return when {
            capabilities.contains("EHT", ignoreCase = true) -> WiFiStandard.WIFI_7
            capabilities.contains("HE", ignoreCase = true) -> WiFiStandard.WIFI_6
            capabilities.contains("VHT", ignoreCase = true) -> WiFiStandard.WIFI_5
            capabilities.contains("HT", ignoreCase = true) -> WiFiStandard.WIFI_4
            else -> WiFiStandard.UNKNOWN
        }
    }

    private fun getRawSsid(scanResult: ScanResult): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            scanResult.wifiSsid?.toString()
        else
            @Suppress("DEPRECATION")
            scanResult.SSID
    }

    private fun getStandardForScanResult(scanResult: ScanResult): WiFiStandard {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mapWifiStandard(scanResult.wifiStandard)
        } else {
            getStandardFromCapabilities(scanResult.capabilities)
        }
    }

    /**
     * Prefers the connection's own standard when the platform reports a known one on R or newer,
     * then the matched scan result's reported standard, and below R parses the scan capabilities;
     * with neither input the result is UNKNOWN.
     */
    private fun getStandard(info: WifiInfo?, scanResult: ScanResult?): WiFiStandard {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && info != null) {
            val standard = info.wifiStandard
            if (standard != ScanResult.WIFI_STANDARD_UNKNOWN) {
                return mapWifiStandard(standard)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && scanResult != null) {
            return mapWifiStandard(scanResult.wifiStandard)
        }

        if (scanResult != null) {
            getStandardFromCapabilities(scanResult.capabilities).let { return it }
        }

        return WiFiStandard.UNKNOWN
    }

    /**
     * The SSID falls back to an empty string when unknown, capabilities are copied as security
     * only when the config allows it, and manufacturer is always null.
     */
    private fun toNearbyAP(scanResult: ScanResult, includeSecurity: Boolean): NearbyAP {
        return NearbyAP(
            bssid = scanResult.BSSID,
            ssid = sanitizeSsid(getRawSsid(scanResult)) ?: "",
            signalDbm = scanResult.level,
            standard = getStandardForScanResult(scanResult),
            frequency = scanResult.frequency,
            channelWidth = getChannelWidth(scanResult),
            security = if (includeSecurity) scanResult.capabilities else null,
            manufacturer = null
        )
    }

    @SuppressLint("MissingPermission")
    fun getWiFiSnapshot(): WiFiSnapshot? {
        if (!hasPermissions()) {
            return null
        }

        try {
            val scans = wifiManager!!.scanResults ?: emptyList()

            val info = wifiManager!!.connectionInfo
            val currentInfo = info != null

            val connectedBssid = info?.bssid

            // The connected access point's scan entry is found by a case-insensitive BSSID match;
            // without a connection or a match, width, capabilities and the SSID fallback are null.
            val current = if (connectedBssid != null) {
                scans.find { scanResult -> scanResult.BSSID.equals(connectedBssid, ignoreCase = true) }
            } else {
                null
            }

            // The oldest scan timestamp, in microseconds since boot, sets the reported age: at
            // elapsedRealtime 1,000,000 ms and an oldest timestamp of 940,000,000 µs, 940,000 ms
            // is subtracted to give 60,000 ms.
            val scanAgeNanos = scans
                .minOfOrNull { it.timestamp }

            // Without scan results the age is reported as just over 15 minutes
            val scanTimestampMs = scanAgeNanos?.let {
                SystemClock.elapsedRealtime() - TimeUnit.MICROSECONDS.toMillis(it)
            } ?: (TimeUnit.MINUTES.toMillis(15) + 1)

            // Without a remote config, the defaults of WiFiConfig decide whether nearby access
            // points and their security strings are included.
            val wifiConfig = RemoteConfig.getConfig()?.wiFiConfig ?: WiFiConfig()

            val nearbyAps = when {
                !wifiConfig.includeNearbyAps -> emptyList()
                scans.isNotEmpty() -> scans.map { toNearbyAP(it, wifiConfig.includeSecurity) }
                else -> emptyList()
            }

            val currentFrequencyChannel = info!!.frequency
            val currentChannelWidth = getChannelWidth(current)
            // A link speed of -1 is reported as null.
            val currentLinkSpeed = info
                .let(WifiInfo::getLinkSpeed)
                .takeIf { it != -1 }

            // The connected flag also needs a network id other than -1, and the SSID comes from
            // the connection info first, with the matched scan entry's SSID as fallback; either
            // one passes through sanitizeSsid.
            val snapshot = WiFiSnapshot(
                scanTimestampMs,
                currentInfo && info.networkId != -1,
                sanitizeSsid(info.ssid ?: current?.let(::getRawSsid)),
                connectedBssid,
                getStandard(info = info, scanResult = current),
                info.rssi,
                currentFrequencyChannel,
                currentChannelWidth,
                current?.capabilities,
                scans.size,
                nearbyAps,
                info.supplicantState,
                currentLinkSpeed,
                null,
                null,
                null,
                null,
                null,
                connectivityCollector!!.currentConnectivityInfo.wifiInfo?.isMetered,
                if (connectedBssid == lastBssid) currentRouterInfo else null,
                captivePortalManager!!.isCaptivePortal(connectedBssid)
            )

            // The detailed receive, transmit and maximum link speeds are filled in only on R or
            // newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                info.setDetailedLinkSpeed(snapshot = snapshot)
            }

            return snapshot
        } catch (_: Exception) {
            return null
        }
  }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun WifiInfo.setDetailedLinkSpeed(snapshot: WiFiSnapshot) {
        rxLinkSpeedMbps.takeIf { it != WifiInfo.LINK_SPEED_UNKNOWN}.let { snapshot.linkSpeedRx = it}
        txLinkSpeedMbps.takeIf { it != WifiInfo.LINK_SPEED_UNKNOWN}.let { snapshot.linkSpeedTx = it }
        maxSupportedRxLinkSpeedMbps.takeIf { it != WifiInfo.LINK_SPEED_UNKNOWN}.let { snapshot.linkSpeedRxMax = it }
        maxSupportedTxLinkSpeedMbps.takeIf { it != WifiInfo.LINK_SPEED_UNKNOWN}.let { snapshot.linkSpeedTxMax = it }
    }

    override suspend fun collect(): CollectorStatus {
        // The callback and a new connectivity listener are attached only while the connectivity
        // collector reports STARTED, yet this collector reports STARTED either way, and a failed
        // callback registration is ignored.
        if (connectivityCollector!!.reason == CollectorStatus.STARTED) {
            try {
                connectivityManager?.registerDefaultNetworkCallback(captivePortalCallback)
            } catch (e: Exception) {
                e.message
            }
            val listener = WiFiConnectivityListener()

            connectivityCollector?.addListener(listener)
        }
        return setReason(CollectorStatus.STARTED)
    }


    override suspend fun onStop() {
        // Exceptions from unregistering, such as for a callback that was never registered, are
        // swallowed, so stopping always completes.
        try {
            connectivityManager?.unregisterNetworkCallback(captivePortalCallback)
        } catch (_: Exception) {
        }
    }
}
