package com.pelmelix.m2sdk.data_collection.datausage

import com.pelmelix.m2sdk.business.models.MNSI
import com.pelmelix.m2sdk.logger.M2SDKLogger

/**
 * Action that processes a new mobile record and creates a data range window
 */
internal class NewMnsiRecordAction(
    private val manager: DataUsageManager,
    private val mnsi: MNSI
) {
    
    suspend fun invoke() {
        M2SDKLogger.getLogger("DATA_USAGE_MANAGER")
            .d("DATA_USAGE_MANAGER", "onNewMNSI New MNSI Record ${mnsi.id}")

        // Starting a new range
        val window = manager.createMobileWindow(mnsi.id)

        // With no window, clear mobile state and return; unlike WiFi, this path never starts the
        // interval loop.
        if (window == null) {
            manager.clearMobileWindow()
            return
        }

        // Process the window immediately
        manager.processNextDataRangeStatic(window)
    }
}
