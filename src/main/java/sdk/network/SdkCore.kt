package sdk.network

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.speedtest.SpeedTestEngine

/**
 * The SDK's running state behind [CrowdSDK]: the engines and collectors of the current start, and
 * the start itself (remote config, instance id, collectors), its clean-up and the upload.
 */
object SdkCore {
    val hasStarted = AtomicBoolean(false)

    /** SupervisorJob: one failed start or upload leaves the scope usable for the next. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var collectionManager: CollectionManager? = null

    @Volatile
    var stateMonitor: TrueTimeClock? = null

    @Volatile
    var speedTestEngine: SpeedTestEngine? = null

    @Volatile
    var tracerouteEngine: TracerouteEngine? = null

    @Volatile
    var multiLatencyTestEngine: MultiLatencyTestEngine? = null

    @Volatile
    var roaming: MeasurementUploader? = null

    /**
     * Gives the clock its store, the permission reader its package and restores the stored remote
     * config; runs on the caller's thread.
     */
    fun initialize(appContext: Context) {
        PermissionCollector.appContext = appContext
        PermissionCollector.packageName = appContext.packageName
        PermissionCollector.packageManager = appContext.packageManager
        TrueTimeClock.cachedResult = TimeSyncStore(CrowdDatabaseHelper.getInstance(appContext))
        RemoteConfig.localInit(appContext)
    }

    /**
     * Fetches the remote config when the stored one is missing or too old, then reports the
     * instance id and starts the collectors. A disabled SDK or any failure goes to [onError].
     */
    suspend fun start(
        appContext: Context,
        onError: (Exception) -> Unit,
        onSuccess: (String) -> Unit
    ) {
        try {
            initialize(appContext)
            if (!RemoteConfig.isConfigValid(appContext)) {
                RemoteConfig.fetchAndPersistConfig(appContext)
            }
            if (!RemoteConfig.isSdkEnabled()) {
                onError(IllegalStateException("SDK disabled by remote config"))
                return
            }
            val instanceId = RemoteConfig.identityManager.getInstanceId()
            collectionManager?.collectAll()
            onSuccess(instanceId)
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** Drops the uploader of the stopped start. */
    suspend fun cleanUp(appContext: Context) {
        roaming = null
    }

    /** Uploads what is stored now, whatever the upload interval says; false when nothing could go. */
    suspend fun uploadPendingData(): Boolean {
        return roaming?.uploadPendingMeasurements(true) ?: false
    }
}
