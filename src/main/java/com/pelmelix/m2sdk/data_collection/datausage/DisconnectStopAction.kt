package com.pelmelix.m2sdk.data_collection.datausage

import com.pelmelix.m2sdk.logger.M2SDKLogger

/**
 * Action that stops data collection on disconnect
 */
internal class DisconnectStopAction(private val manager: DataUsageManager) {
    
    fun invoke() {
        M2SDKLogger.getLogger("DATA_USAGE_MANAGER")
            .d("DATA_USAGE_MANAGER", "onConnectionChange DISCONNECTED Stop Collection")

        // Flush usage into the current window before clearing it, or the last interval is lost.
        manager.updateCurrentWindowWifiDataRange()
        manager.activeWifiWindow = null
        // Stop interval monitoring when disconnected
        manager.stopInterval()
    }
}
