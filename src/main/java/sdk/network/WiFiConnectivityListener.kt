package sdk.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.network.repository.collectors.wifi.WiFiCollector

/**
 * Connectivity listener of the Wi-Fi collector: when the connected access point changes, the
 * cached router info is dropped and a new router discovery starts for the new BSSID.
 */
internal class WiFiConnectivityListener : () -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke() {
        val bssid = WiFiCollector.wifiManager?.connectionInfo?.bssid ?: return
        if (bssid == WiFiCollector.lastBssid) return
        WiFiCollector.lastBssid = bssid
        WiFiCollector.currentRouterInfo = null
        WiFiCollector.discoveryJob?.cancel()
        WiFiCollector.discoveryJob = CoroutineScope(Dispatchers.IO).launch { NetworkTaskLambda(1, bssid).execute() }
    }
}
