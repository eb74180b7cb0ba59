package sdk.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.launch
import sdk.network.repository.collectors.wifi.WiFiCollector

/**
 * Starts a captive portal check for the connected WiFi network when a WiFi network
 * reports the captive portal capability while the WiFi collector is running.
 */
class WifiCapabilitiesCallback : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Any exception is swallowed, so it never propagates out of the ConnectivityManager
        // callback.
        try {
            if (WiFiCollector.reason != CollectorStatus.STARTED) return
            if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) return

            val wifiInfo = WiFiCollector.wifiManager?.connectionInfo ?: return
            // A networkId of -1 means WifiInfo is not associated with a network.
            if (wifiInfo.networkId == -1) return
            val bssid = wifiInfo.bssid
            if (bssid.isNullOrEmpty()) return

            val captivePortalManager = WiFiCollector.captivePortalManager
            val normalizedBssid = CaptivePortalCache.normalizeBssid(bssid)
            // A BSSID that fails normalization or equals CaptivePortalCache.nullBssid is skipped.
            if (normalizedBssid == null || normalizedBssid == CaptivePortalCache.nullBssid) return
            // The check runs in CaptivePortalCache.scope, so the callback returns without waiting
            // for it.
            CaptivePortalCache.scope.launch { captivePortalManager?.checkCaptivePortal(normalizedBssid) }
        } catch (e: Exception) {
            // Failures inside the callback are ignored.
        }
    }
}
