package com.pelmelix.m2sdk.data_collection.datausage

/**
 * Action that updates WiFi data usage for a range
 */
internal class UpdateWifiUsageAction(
    private val manager: DataUsageManager,
    private val range: DataUsageRange
) {
    
    /**
     * Passes the range to the WiFi repository without calling isValid first.
     */
    suspend fun invoke() {
        manager.wifiRepository.updatePrevRecordDataUsage(range)
    }
}
