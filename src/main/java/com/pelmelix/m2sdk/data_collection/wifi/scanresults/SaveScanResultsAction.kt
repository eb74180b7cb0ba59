/*
 * Acts as a no-argument callback: it fetches reduced scan results from the manager's Wi-Fi
 * manager, has the collector turn them and the connection state into an entity, then saves that
 * entity through the same collector, logging each step.
 */
package com.pelmelix.m2sdk.data_collection.wifi.scanresults

import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.utils.ConnectionState
import com.pelmelix.m2sdk.utils.isLocation

class SaveScanResultsAction(
    private val manager: ScanResultsManager,
    private val locationHelper: ConnectionState
): () -> Unit {
    override fun invoke() {
        val reduced = manager.fetchScanResults(manager.getWifiManager())
        // An empty result list ends the call here, so nothing is built, saved or logged.
        if (reduced.isEmpty()) return
        M2SDKLogger.getLogger("WIFI").d("SCANRESULT_LISTENER", "LISTENER timestamp=${System.currentTimeMillis()} $reduced")
        val wifiEntity = manager.getCollector()(
            locationHelper,
            reduced
        )
        M2SDKLogger.getLogger("WIFI")
            .d("SCANRESULT_LISTENER", "Add Wifi id=${wifiEntity?.id} bssid=${wifiEntity?.bssid} isLocation=${wifiEntity?.isLocation()}")
        val wifiRecord = manager.getCollector().saveWifiRecord(wifiEntity)
        M2SDKLogger.getLogger("WIFI")
            .d("SCANRESULT_LISTENER", "SCAN RESULT SAVE RECORD ${wifiRecord?.id}")
        M2SDKLogger.getLogger("WIFI")
            .d("WIFI_UPDATE", "SCAN RESULT SAVE RECORD ${wifiRecord?.id}")
    }
}
