package com.pelmelix.m2sdk.data_collection

import android.content.Context
import com.pelmelix.m2sdk.configuration.ConfigurationKey
import com.pelmelix.m2sdk.configuration.ConfigurationProvider
import com.pelmelix.m2sdk.data_collection.location.LocationCollectionOrchestrator
import com.pelmelix.m2sdk.data_collection.network.NetworkCollectionOrchestrator
import com.pelmelix.m2sdk.data_collection.wifi.WifiCollectionOrchestrator
import com.pelmelix.m2sdk.data_transmission.DataTransmissionWorker
import com.pelmelix.m2sdk.data_transmission.TransmissionType
import com.pelmelix.m2sdk.external.AnalyticsEvents
import com.pelmelix.m2sdk.external.M2SDK
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.logger.monitor_stats.LoggingEvents
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsLogger
import com.pelmelix.m2sdk.permissions.PermissionChecker
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The class providing functionality for data collection start and restart
 */
internal class CollectionOrchestrator : KoinComponent {

    companion object {
        @JvmField
        var instance: CollectionOrchestrator? = null
    }

    private var isCollectionRunning = false
    private var allCollectorsOn = false

    private val networkCollectionOrchestrator: NetworkCollectionOrchestrator by inject()

    private val locationCollectionOrchestrator: LocationCollectionOrchestrator by inject()

    private val wifiCollectionOrchestrator: WifiCollectionOrchestrator by inject()

    private val dataTransmissionWorker: DataTransmissionWorker by inject()

    /**
     * Serializes startCollecting so concurrent callers cannot start collectors twice or interleave
     * flag updates.
     */
    val mutex = Mutex()


    /**
     * Trigger collection
     * Collection is not re-triggered if all collectors are already on
     */
    suspend fun startCollecting(context: Context): Boolean = mutex.withLock {
        // If all collectors are already on, then we don't need to do anything.
        if (allCollectorsOn) return@withLock true

        // Sync the device record before the collectors start
        dataTransmissionWorker.triggerTransmission(context, TransmissionType.SYNC_DEVICE)


        // Location and WiFi start only if network collection started, so a network failure leaves
        // all three off.
        isCollectionRunning = networkCollectionOrchestrator.startCollecting()

        val isLocationRunning = if (isCollectionRunning) locationCollectionOrchestrator.startCollecting(context) else false
        val isWifiCollectionRunning = if (isCollectionRunning) wifiCollectionOrchestrator.startCollecting() else false

        // Stays false unless all three started, so the next call runs the whole sequence again,
        // including the device sync.
        allCollectorsOn = isCollectionRunning && isLocationRunning && isWifiCollectionRunning

        // Location and WiFi can only be true when network is true, so this ends up equal to the
        // network result.
        isCollectionRunning = isCollectionRunning || isLocationRunning || isWifiCollectionRunning

        M2SDKLogger.logThreadScope(
            "M2SDK_STARTUP",
            "CollectionOrchestrator \n\tstartCollecting() collectionRunning: $isCollectionRunning" +
                " allCollectorsOn: $allCollectorsOn"
        )

        // Both flags are stored in the configuration on every call that gets past the early
        // return.
        ConfigurationProvider.getConfig()[ConfigurationKey.COLLECTION_RUNNING] = isCollectionRunning
        ConfigurationProvider.getConfig()[ConfigurationKey.ALL_COLLECTORS_ON] = allCollectorsOn
        if(isCollectionRunning) {
            MonitorStatsLogger.increment(LoggingEvents.SDK_COLLECTION_STARTED, 1)
            FirebaseAnalyticsEvents.getInstance()?.pushHostAnalyticEvent(AnalyticsEvents.M2_COLLECTION_RUNNING.eventName)
            // This event is pushed only in addition to the running event, never on its own.
            if (PermissionChecker.hasMinimumPermissions(context)) {
                FirebaseAnalyticsEvents.getInstance()?.pushHostAnalyticEvent(AnalyticsEvents.M2_COLLECTION_RUNNING_MIN_REQ_MET.eventName)
            }
        }

        // Returns whether any collection runs, not whether all collectors are on.
        isCollectionRunning
    }

    /**
     * Does nothing unless the SDK is monitoring. It neither takes the mutex nor updates the flags.
     */
    suspend fun restartCollection2() {
        // todo: check SDK State before restart

        if (!M2SDK.isMonitoring()) return

        M2SDKLogger.logThread("M2SDK_STARTUP", "CollectionOrchestrator \n\trestartCollection()")

        // todo: check sync job status before restart

        M2SDKLogger.logThreadScope(
            "M2SDK_STARTUP",
            "CollectionOrchestrator \n\t---- restartCollection() --- queueMNSIJob "
        )

        // Network Collection Restart
        networkCollectionOrchestrator.restartCollection()
        M2SDKLogger.d("permission_logs", "NetworkCollectionOrchestrator restarted")

        // Location Collection Restart
        M2SDKLogger.logThread("M2SDK_STARTUP", "LocationCollectionOrchestrator \n\trestart() ",)
        locationCollectionOrchestrator.restart()
        M2SDKLogger.d("permission_logs", "LocationCollectionOrchestrator restarted")

        // WiFi Collection Restart
        M2SDKLogger.logThread("M2SDK_STARTUP", "WifiCollectionOrchestrator \n\trestart()",)
        // WiFi is restarted by stopping and then starting it. The start result is ignored here.
        wifiCollectionOrchestrator.stopCollecting()
        wifiCollectionOrchestrator.startCollecting()
        M2SDKLogger.d("permission_logs", "WifiCollectionOrchestrator restarted")

    }

}
