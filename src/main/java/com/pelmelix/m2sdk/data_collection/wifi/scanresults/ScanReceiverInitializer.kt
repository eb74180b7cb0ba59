/*
 * Supplies a fresh ScanResultsListener bound to the given manager each time it is invoked.
 */
package com.pelmelix.m2sdk.data_collection.wifi.scanresults

class ScanReceiverInitializer(
    private val manager: ScanResultsManager
): () -> ScanResultsListener {
    override fun invoke(): ScanResultsListener =
        ScanResultsListener(manager)
}
