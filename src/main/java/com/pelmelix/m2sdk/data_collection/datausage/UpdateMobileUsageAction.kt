package com.pelmelix.m2sdk.data_collection.datausage

/**
 * Action that updates mobile data usage for a range
 */
internal class UpdateMobileUsageAction(
    private val manager: DataUsageManager,
    private val range: DataUsageRange
) {
    
    /**
     * Passes the range to mnsiRepository without calling isValid first.
     */
    suspend fun invoke() {
        manager.mnsiRepository.updateMobileSignalRxTx(range)
    }
}
