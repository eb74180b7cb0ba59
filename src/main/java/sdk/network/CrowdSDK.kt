package sdk.network

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.PowerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sdk.network.data.jobScheduler.implementation.WorkManagerLite
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.speedtest.SpeedTestEngine

/**
 * Holds the SDK's public references; the engine fields are copied from SdkCore only after start
 * reports success.
 */
object CrowdSDK {

    private val instanceId = MutableStateFlow("")

    private var collectionManager: CollectionManager? = null
    private var speedTestEngine: SpeedTestEngine? = null
    private var tracerouteEngine: TracerouteEngine? = null
    private var multiLatencyTestEngine: MultiLatencyTestEngine? = null

    /**
     * Starts the SDK. If it was already started, [onError] receives an error.
     * @param appContext Application or Activity context (applicationContext is used internally).
     * @param onSuccess Invoked asynchronously on success, receives the instanceId.
     * @param onError Called on error.
     */
    fun init(
        appContext: Context,
        onSuccess: ((String) -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null,
    ) {
        // The application context is used throughout, so an Activity passed in is not kept by the
        // singletons below.
        val ctx = appContext.applicationContext

        // Runs only when SdkCore.start succeeds; it stores the id and copies the engines, so the
        // getters stay null until then.
        val successCallback: (String) -> Unit = { id ->
            instanceId.value = id

            collectionManager = SdkCore.collectionManager
            speedTestEngine = SdkCore.speedTestEngine
            tracerouteEngine = SdkCore.tracerouteEngine
            multiLatencyTestEngine = SdkCore.multiLatencyTestEngine

            onSuccess?.invoke(id)
        }
        val errorCallback: (Exception) -> Unit = { exc ->
            onError?.invoke(exc)
        }

        // Ensure we not initialized twice
        if (!SdkCore.hasStarted.compareAndSet(false, true)) {
            // compareAndSet lets only the first caller through; a repeated call gets the error
            // synchronously and changes no state.
            errorCallback(RuntimeException("Init() already called!"))
            return
        }

        // These are assigned on the calling thread before start is launched below.
        SdkCore.collectionManager = kotlin.math.a.a(ctx)
        SdkCore.stateMonitor = kotlin.math.a.l(ctx)
        SdkCore.speedTestEngine = kotlin.math.a.k(ctx)
        SdkCore.tracerouteEngine = TracerouteEngine()
        SdkCore.multiLatencyTestEngine = MultiLatencyTestEngine()

        // Initialize centralized app usage and power state tracking
        if (StandbyBucketProvider.appContext == null) {
            // Tracker state is set once per process; later inits keep the first context and
            // services.
            StandbyBucketProvider.appContext = ctx
            StandbyBucketProvider.usageStatsManager =
                ctx.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
            StandbyBucketProvider.powerManager = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager?
        }

        SdkCore.roaming = kotlin.math.a.m(ctx)

        // Continue start-up asynchronously; the callbacks report the outcome
        SdkCore.scope.launch {
            // Outcome arrives through the callbacks from this coroutine, possibly after init has
            // returned.
            SdkCore.start(appContext = ctx,
                onError = errorCallback,
                onSuccess = successCallback)
        }
        // Does not wait for the launched start, so the two can run concurrently.
        SdkCore.initialize(ctx)

        // Stores the stop flag as the string "false"; stop writes "true" under the same key.
        com.google.internal.firebase.inappmessaging.v1.sdkserving.q.putStringPreference(
            CrowdDatabaseHelper.getInstance(ctx), "is_stop_called", false.toString()
        )
    }

    /**
     * Stops the SDK, cancels all scheduled workers, releases the internal engines and resets the instance id.
     */
    fun stop(appContext: Context) {
        val ctx = appContext
        // The flag is written even when the SDK was never started.
        com.google.internal.firebase.inappmessaging.v1.sdkserving.q.putStringPreference(
            CrowdDatabaseHelper.getInstance(ctx), "is_stop_called", true.toString()
        )
        // getAndSet makes teardown run at most once per start; a repeated stop skips it but still
        // clears the id.
        if (SdkCore.hasStarted.getAndSet(false)) {
            // Cancel all WorkManagerLite tasks
            WorkManagerLite.stopAll(ctx)

            // 1) Cancel collector and all workers
            SdkCore.collectionManager?.stopAll()
            SdkCore.collectionManager = null

            // 2) Engines freigeben
            SdkCore.speedTestEngine = null
            SdkCore.tracerouteEngine = null
            SdkCore.multiLatencyTestEngine = null
            SdkCore.stateMonitor = null
            collectionManager = null
            speedTestEngine = null
            tracerouteEngine = null
            multiLatencyTestEngine = null

            // 3) Asynchronous cleanup
            SdkCore.scope.launch {
                // Cleanup runs later on the scope, after stop has returned.
                SdkCore.cleanUp(ctx)
            }
        }

        // 4) Reset instance ID
        instanceId.value = ""
    }

    /** Triggers manual upload of data */
    fun triggerManualUpload() {
        // Fire-and-forget: the caller gets no result or error.
        SdkCore.scope.launch {
            SdkCore.uploadPendingData()
        }
    }

    /**
     * Returns the instance id.
     *
     * @return StateFlow with instance id.
     */
    fun getInstanceId(): MutableStateFlow<String> {
        // Holds "" until a successful start and again after stop.
        return instanceId
    }

    /** Gets collectionManager */
    fun getCollectionManager(): CollectionManager? = collectionManager

    /** Sets collectionManager */
    fun setCollectionManager(collectionManager: CollectionManager?) {
        CrowdSDK.collectionManager = collectionManager
    }

    /** Gets speedTestEngine */
    fun getSpeedTestEngine(): SpeedTestEngine? = speedTestEngine

    /** Sets speedTestEngine */
    fun setSpeedTestEngine(speedTestEngine: SpeedTestEngine?) {
        CrowdSDK.speedTestEngine = speedTestEngine
    }

    /**
     * Gets tracerouteEngine
     *
     * @return The [TracerouteEngine] instance.
     */
    fun getTracerouteEngine(): TracerouteEngine? = tracerouteEngine

    /** Sets tracerouteEngine */
    fun setTracerouteEngine(tracerouteEngine: TracerouteEngine?) {
        CrowdSDK.tracerouteEngine = tracerouteEngine
    }

    /**
     * Gets multiLatencyTestEngine
     *
     * @return The [MultiLatencyTestEngine] instance.
     */
    fun getMultiLatencyTestEngine(): MultiLatencyTestEngine? = multiLatencyTestEngine

    /** Sets multiLatencyTestEngine */
    fun setMultiLatencyTestEngine(multiLatencyTestEngine: MultiLatencyTestEngine?) {
        CrowdSDK.multiLatencyTestEngine = multiLatencyTestEngine
    }
}
