package com.pelmelix.m2sdk.data_collection

import android.content.Context
import com.pelmelix.m2sdk.configuration.ConfigurationProvider

class DataWipeCoroutine (
    private val orchestrator: DataWipeOrchestrator,
    private val context: Context
) {
    suspend operator fun invoke() {
        // Configuration is read again at each check, so each check sees the current values.
        if (ConfigurationProvider.getConfig().wipeServerData) {
            orchestrator.wipeServer(context)
        }

        // A server wipe already covers the local data
        if (ConfigurationProvider.getConfig().wipeLocalData) {
            // When both wipes are set, only the server wipe runs.
            if (!ConfigurationProvider.getConfig().wipeServerData) {
                orchestrator.wipeLocal(context)
            }
        }
    }
}
