package io.cloudx.sdk.internal

import android.content.Context
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXInitializationConfiguration
import io.cloudx.sdk.CloudXInitializationListener
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.advertisingid.AdvertisingIdProvider
import io.cloudx.sdk.internal.appsetid.AppSetIdProvider
import io.cloudx.sdk.internal.httpclient.UserAgentProvider
import io.cloudx.sdk.internal.httpclient.WebViewInfoProvider
import io.cloudx.sdk.internal.initialization.InitializationService
import io.cloudx.sdk.internal.initialization.InitializationState
import io.cloudx.sdk.internal.privacy.ManualPrivacyState
import io.cloudx.sdk.internal.telemetry.TelemetryMetric
import io.cloudx.sdk.internal.telemetry.TelemetryMetricsCollector
import io.cloudx.sdk.internal.telemetry.toTelemetryError
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.toCloudXError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.time.TimeSource

/**
 * Owns SDK lifecycle: initialization under a mutex, generation tracking of in-flight attempts,
 * device-signal warm-up and teardown.
 */
class CXSdk(
    private val scope: CoroutineScope = ThreadUtils.createMainScope("CXSdk"),
    private val initService: InitializationService = InitializationService(),
    private val telemetryMetricsCollector: TelemetryMetricsCollector = TelemetryMetricsCollector.instance,
    private val ioDispatcher: CoroutineDispatcher = ThreadUtils.IODispatcher,
) {
    private val logger: CloudXLogger = CXLogger.forComponent("CXSdk")

    /**
     * Incremented on every initialization attempt and on [deinitialize];
     * lets an in-flight initialization detect that it has been superseded.
     */
    private var initGeneration: Long = 0

    private val initMutex = Mutex()

    /**
     * Daemon threads let the four warm-up jobs run in parallel without keeping the JVM alive.
     */
    private val warmUpDispatcher = Executors.newFixedThreadPool(WARM_UP_THREADS) { runnable ->
        Thread(runnable, "CXSdkWarmUp").apply { isDaemon = true }
    }.asCoroutineDispatcher()

    /** Child scope for warm-up work, whose jobs are cancelled on deinitialize. */
    private val warmUpScope = ThreadUtils.createScope("CXSdkWarmUp", warmUpDispatcher)

    private val _initState = MutableStateFlow<InitializationState>(InitializationState.Uninitialized)
    val initState: StateFlow<InitializationState> = _initState.asStateFlow()

    /** Try to obtain SDK context or `null` if [initState] is not [InitializationState.Initialized]. */
    val sdkContext: CXSdkContext?
        get() = (initState.value as? InitializationState.Initialized)?.sdkContext

    /**
     * @throws CancellationException if the enclosing coroutine (or [scope]) is cancelled during init.
     */
    private suspend fun initializeSdkContext(
        context: Context,
        configuration: CloudXInitializationConfiguration
    ): CXResult<CXSdkContext> =
        try {
            withContext(ioDispatcher) {
                initService.initialize(context, configuration.appKey, configuration.pluginVersion)
            }
        } catch (ce: CancellationException) {
            // CancellationException is an Exception, so it is rethrown here before the generic
            // catch would turn it into a failure result.
            throw ce
        } catch (e: Exception) {
            e.toCloudXError().toFailure()
        }

    private suspend fun performInitialization(
        context: Context,
        configuration: CloudXInitializationConfiguration,
        listener: CloudXInitializationListener?
    ) {
        // Validate app key
        if (configuration.appKey.isBlank()) {
            // A blank key fails before the generation is bumped or the state is touched, so the
            // SDK stays in whatever state it had.
            logger.e("App key is blank or empty")
            listener?.onInitializationFailed(CloudXErrorCode.INVALID_APP_KEY.toCloudXError())
            return
        }

        // Stamp this generation so any concurrently cancelled old init knows it has been superseded.
        val myGeneration = ++initGeneration

        _initState.value = InitializationState.Initializing

        val t0 = TimeSource.Monotonic.markNow()
        val result = try {
            initializeSdkContext(context, configuration)
        } catch (ce: CancellationException) {
            // Reset only while this attempt is still the current generation; otherwise a newer
            // initialization or deinitialize owns the state and must not be clobbered.
            if (myGeneration == initGeneration) {
                _initState.value = InitializationState.Uninitialized
            }
            // Rethrown so the coroutine ends as cancelled; withLock still releases initMutex on
            // the way out.
            throw ce
        }
        // Measures only initializeSdkContext, including the dispatcher switch, not the key check
        // or the mutex wait.
        val durationMs = t0.elapsedNow().inWholeMilliseconds

        // Discard result if a newer init was started while this one was running.
        if (myGeneration != initGeneration) {
            logger.i("Discarding stale initialization ${if (result.isSuccess()) "success" else "failure"} (generation $myGeneration, current $initGeneration)")
            return
        }

        // Track sdk_init before anything else
        val error = result.failureOrNull()
        trackSdkInit(durationMs, error)

        when (result) {
            is CXResult.Success -> {
                logger.i("CloudX SDK initialization succeeded in ${durationMs}ms")
                // The state is published before the listener runs, so sdkContext is already
                // non-null inside onInitialized.
                _initState.value = InitializationState.Initialized(result.value)
                listener?.onInitialized(CXSdkConfiguration)
            }

            is CXResult.Failure -> {
                logger.e("CloudX SDK initialization failed: ${result.error.formattedMessage}", result.error.cause)
                // Back to Uninitialized so a later initialize call retries from scratch.
                _initState.value = InitializationState.Uninitialized
                listener?.onInitializationFailed(result.error)
            }
        }
    }

    /**
     * A null error records a successful initialization.
     */
    private fun trackSdkInit(durationMs: Long, error: CloudXError? = null) {
        telemetryMetricsCollector.track(
            TelemetryMetric.SdkInit(
                duration = durationMs,
                error = error?.toTelemetryError(),
            )
        )
    }

    /** Best-effort pre-resolution of device signals. All dispatched in parallel via [warmUpScope] on a dedicated daemon thread pool. */
    private fun warmUpDeviceSignals(appContext: Context) {
        warmUpScope.launch { UserAgentProvider.instance(appContext).warmUp() }
        warmUpScope.launch { WebViewInfoProvider.instance(appContext).warmUp() }
        warmUpScope.launch { AdvertisingIdProvider.instance(appContext).warmUp() }
        warmUpScope.launch { AppSetIdProvider.instance(appContext).warmUp() }
    }

    fun deinitialize() {
        logger.i("Deinitializing SDK")

        // Bump the generation so an in-flight initialization's late result doesn't overwrite Uninitialized.
        initGeneration++
        scope.coroutineContext.cancelChildren()
        warmUpScope.coroutineContext.cancelChildren()

        // Stop the Nefta service before the rest of the teardown.
        sdkContext?.neftaService?.cancel()

        // Reset logger handlers
        CXLogger.resetHandlers()
        sdkContext?.metricsTelemetryTracker?.stop()
        sdkContext?.ilrdTracker?.stop()
        telemetryMetricsCollector.detachTracker()
        sdkContext?.adapterPrivacyForwarder?.stopListening()
        ManualPrivacyState.clear()

        // Set last: sdkContext returns null once the state leaves Initialized, so the teardown
        // calls above depend on the state still being Initialized while they run.
        _initState.value = InitializationState.Uninitialized
    }

    fun initialize(
        context: Context,
        configuration: CloudXInitializationConfiguration,
        listener: CloudXInitializationListener?
    ) {
        // Fire-and-forget warm-up on caller thread (only launches coroutines on the warm-up pool, no blocking)
        warmUpDeviceSignals(context.applicationContext)

        scope.launch {
            // Serializes initialize calls: a second call waits here, then sees Initialized and
            // only notifies its listener, so initService.initialize runs at most once per
            // successful initialization.
            initMutex.withLock {
                when (val currentState = initState.value) { // smart cast to sub classes
                    is InitializationState.Initialized -> {
                        listener?.onInitialized(CXSdkConfiguration)
                    }

                    InitializationState.Initializing -> {
                        // Should be unreachable — Initializing is ephemeral and always
                        // finalized to either Initialized or Uninitialized before releasing
                        // the mutex. Kept for defensive when-exhaustiveness.
                        logger.w("Unexpected Initializing state inside mutex")
                        listener?.onInitializationFailed(CloudXErrorCode.INTERNAL_ERROR.toCloudXError())
                    }

                    InitializationState.Uninitialized -> {
                        // The application context is passed on so the SDK does not hold the
                        // caller's context.
                        performInitialization(context.applicationContext, configuration, listener)
                    }
                }
            }
        }
    }

    companion object {
        private const val WARM_UP_THREADS = 4

        private val _instance = lazy { CXSdk() }
        val instance: CXSdk get() = _instance.value
        /**
         * Reads the instance without creating it, so callers can check whether the SDK was ever
         * touched with no side effects.
         */
        internal val instanceOrNull: CXSdk? get() = if (_instance.isInitialized()) _instance.value else null
    }
}
