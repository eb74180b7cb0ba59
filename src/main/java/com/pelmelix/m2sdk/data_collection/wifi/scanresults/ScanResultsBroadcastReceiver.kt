/*
 * Listens for Wi-Fi scan-results broadcasts. When the intent reports fresh results, it asks
 * ScanResultsManager for its connectivity manager, turns that into a connection state via
 * NetworkUtils and passes it to handleScanResults. Otherwise it only logs.
 */
package com.pelmelix.m2sdk.data_collection.wifi.scanresults

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.utils.NetworkUtils

class ScanResultsBroadcastReceiver(
    private val manager: ScanResultsManager
): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The default is false, so an intent without this extra is treated as a failed scan.
        val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
        if (success) {
            M2SDKLogger.getLogger("WIFI").d("SCANRESULT_LISTENER", "BROADCASTRECEIVER LISTENER timestamp=${System.currentTimeMillis()} ")
            manager.handleScanResults(NetworkUtils.getConnectionState(ScanResultsManager.connectivityManagerOf(manager)))
        } else {
            M2SDKLogger.getLogger("WIFI").d("SCANRESULT_LISTENER", "Broadcast Scan failed")
        }
    }
}
