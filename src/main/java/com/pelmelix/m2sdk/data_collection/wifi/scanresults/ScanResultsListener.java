/*
 * Relays the system's scan-results-available callback to its ScanResultsManager, which launches
 * background handling of the new results along with the connection state read from the manager's
 * ConnectivityManager.
 */
package com.pelmelix.m2sdk.data_collection.wifi.scanresults;

import android.net.wifi.WifiManager;

import com.pelmelix.m2sdk.logger.M2SDKLogger;
import com.pelmelix.m2sdk.utils.NetworkUtils;

public final class ScanResultsListener extends WifiManager.ScanResultsCallback {
    public final ScanResultsManager manager;

    public ScanResultsListener(ScanResultsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onScanResultsAvailable() {
        // When onScanResultsAvailable is called from the scanCallback, this means
        // a new Wifi scan is available
        M2SDKLogger.Companion.getLogger("WIFI")
                .d("SCANRESULT_LISTENER", "CALLBACK LISTENER timestamp=" + System.currentTimeMillis() + " ");
        ScanResultsManager scanResultsManager = manager;
        // The connection state is sampled at each callback, so every job gets the state that was
        // current when its scan arrived.
        scanResultsManager.handleScanResults(
                NetworkUtils.getConnectionState(ScanResultsManager.connectivityManagerOf(scanResultsManager)));
    }
}
