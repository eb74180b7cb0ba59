package com.pelmelix.m2sdk.data_collection.wifi.scanresults

import com.pelmelix.m2sdk.utils.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The background job that `ScanResultsManager.handleScanResults` queues on the wifi dispatcher
 * (`CoroutineDispatchers.launchWifi`), written only as far as that call needs it: a suspend block made
 * from the manager, the connection state read when the scan arrived and the (null) continuation of
 * its compiled form. Its work, handing the scan to the SDK's wifi collector (`WifiScanner`'s
 * `invoke` and `saveWifiRecord`, as `SaveScanResultsAction` calls them), has no source and no caller
 * shows it, so the block does nothing yet.
 */
internal class ScanResultsJob(
    val manager: ScanResultsManager,
    val connectionState: ConnectionState,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
