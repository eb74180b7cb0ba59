package com.pelmelix.m2sdk.data_collection

import android.content.Context
import com.facebook.appevents.x
import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.configuration.ConfigurationProvider
import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver
import com.pelmelix.m2sdk.coroutines.CoroutineDispatchers
import com.pelmelix.m2sdk.external.M2SDK
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.network.NetworkFactory
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents
import kotlinx.coroutines.sync.Mutex
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Callers get the single instance through getInstance, so every wipe run shares one wipeSyncMutex.
 */
internal class DataWipeOrchestrator private constructor() : KoinComponent {
    private val LOG_TAG = "DataWipeOrchestrator"
    private val LOG_FILE = "DataWipe"

    private val deviceRepository: DeviceRepository by inject()
    private val m2SDKOpsReceiver: M2SDKOpsReceiver by inject()
    private val wipeLogger = M2SDKLogger.getLogger(LOG_FILE)
    /**
     * Passed to runWithMutex on every wipe run; it only serializes runs that go through the same
     * instance.
     */
    private val wipeSyncMutex = Mutex()

    override fun getKoin(): Koin = x.n()

    /**
     * Turns off data collection, marks the SDK as forgotten in the configuration
     * and starts the data wipe.
     *
     * @param context The application [Context].
     */
    internal fun markToBeForgotten(context: Context) {
        // The forgotten flag is set before executeDataWipeAndForget starts, so wipeServer reads it
        // as set.
        M2SDK.turnOffDataCollection(context)
        val config = ConfigurationProvider.getInstance()
        config.isDataCollectionTurnedOffFlow = true
        ConfigurationProvider.getInstance().forgetRequestedFlow = true
        ConfigurationProvider.getInstance().setAppForgottenFlow(true)
        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_executed")
        executeDataWipeAndForget(context)
    }

    /**
     * Runs the local and the server data wipe in a coroutine guarded by [wipeSyncMutex].
     */
    internal fun executeDataWipeAndForget(context: Context) {
        wipeLogger.d(LOG_TAG, "executing DataWipeAndForget()")
        // Within the locked block, wipeLocal always runs before wipeServer.
        CoroutineDispatchers.runWithMutex(
            mutex = wipeSyncMutex,
            tag = "Transmission",
            coroutine = {
                wipeLocal(context)
                wipeServer(context)
            },
        )
    }

    /**
     * Requests a server side data wipe when it is enabled and the device is synced,
     * otherwise clears the forgotten flag.
     *
     * @param context A [Context] to access system and application resources.
     */
    private suspend fun wipeServer(context: Context) {
        wipeLogger.d(LOG_TAG, "Wiping server data...")
        val config = ConfigurationProvider.getInstance()
        // Any non-zero value of isAppForgottenFlow counts as a pending server wipe.
        val isOnline = config.isAppForgottenFlow != 0

        // The request is sent only when a wipe is pending and the device is synced. Otherwise the
        // flag is cleared right away and no request is made.
        if (isOnline && deviceRepository.isDeviceSynced()) {
            ServerWipeApiClient(NetworkFactory()).postServerWipeRequest(
                deviceRepository.getTransmissionIds(),
                wipeLogger,
                context
            )
        } else {
            FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_request_no_need")
            ConfigurationProvider.getInstance().setAppForgottenFlow(false)
        }
    }

    /**
     * Clears the synced device preferences, the core settings and all data held by
     * the [M2SDKOpsReceiver].
     *
     * @param context The application [Context].
     */
    private fun wipeLocal(context: Context) {
        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_local_wipe")

        deviceRepository.wipeSyncDevicePrefs()
        ConfigurationProvider.getInstance().getCoreSettings()?.removeAllKeys()
        m2SDKOpsReceiver.wipeAll(context)
        m2SDKOpsReceiver.wipeAll(context)
    }

    companion object {
        var _instance: DataWipeOrchestrator? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): DataWipeOrchestrator {
            synchronized(this) {
                if (_instance == null) {
                    _instance = DataWipeOrchestrator()
                }
                return _instance!!
            }
        }
    }
}
