package com.pelmelix.m2sdk.data_collection.datausage

import com.pelmelix.m2sdk.core.ConfigKey
import com.pelmelix.m2sdk.database.entities.WifiEntity
import com.pelmelix.m2sdk.logger.M2SDKLogger

/**
 * Action that processes a new WiFi record and creates a data range window
 */
internal class NewWifiRecordAction(
    private val manager: DataUsageManager,
    private val wifiEntity: WifiEntity
) {
    
    /**
     * The id is saved to config before the window is built, so it is kept even when window
     * creation fails.
     */
    suspend fun invoke() {
        M2SDKLogger.getLogger("DATA_USAGE_MANAGER")
            .d("DATA_USAGE_MANAGER", "onNewConnectedWifi New Wifi Record ${wifiEntity.id}")

        // Save the wifi id in config
        manager.getDataConfig().set(
            ConfigKey.LAST_WIFI_CONNECTED_RECORD_ID,
            wifiEntity.id
        )

        // Starting a new range
        val window = manager.createWifiWindow(wifiEntity.id)

        // With no window, clear state and skip the interval start, so monitoring runs only with a
        // window.
        if (window == null) {
            manager.clearWifiWindow()
            return
        }

        // Process the window immediately
        manager.processNextDataRangeStatic(window)

        // Start periodic interval monitoring when connected
        manager.startInterval()
    }
}
