/*
 * Initializes ad network adapters for the enabled bidders and reports how long that takes. Adapter
 * factories are resolved first on the IO context, and a resolution failure ends the call at once.
 * Then each bidder that has an initializer gets an async task whose real init runs in
 * backgroundScope, so the init can outlive the caller. The caller waits per adapter only until
 * that init finishes or its soft timeout passes. The shared AdapterReadinessRegistry tracks each
 * network's started, ready or failed state, and telemetry records per-adapter durations, soft
 * timeouts and the overall duration.
 */
package io.cloudx.sdk.internal.initialization

import android.content.Context
import android.os.Bundle
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterInitListener
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.adapter.CloudXAdapterThreadRequirement
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.config.Config
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryMetric
import io.cloudx.sdk.internal.telemetry.toTelemetryError
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.internal.util.withIOContext
import io.cloudx.sdk.internal.util.withMainContext
import io.cloudx.sdk.toCloudXError
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.time.TimeSource
import kotlin.time.measureTime
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/**
 * Initializes ad network adapters during SDK initialization.
 *
 * Resolves adapters via [AdapterFactoryResolver], then initializes each one
 * on its required thread (main/background) with a soft timeout. Individual adapter
 * failures are logged but don't fail the overall initialization.
 *
 * @param adapterResolver Builds adapter factories.
 */
internal class AdapterInitializerService(
    private val adapterResolver: AdapterFactoryResolver = AdapterFactoryResolver(),
    private val backgroundScope: CoroutineScope = ThreadUtils.createIOScope("AdapterInitializerService"),
) {
    private val logger = CXLogger.forComponent("AdapterInitializerService")

    /**
     * Initializes all enabled adapters and returns the resolved factories.
     *
     * Individual adapter initialization failures are logged but do not fail the
     * overall call.
     *
     * @param context Application or activity context for adapter initialization.
     * @param bidders Enabled bidders from the config, keyed by ad network.
     * @param metricsTelemetryTracker Tracker used for per-adapter init duration telemetry.
     * @param testMode Passed to each adapter's [CloudXAdapterInitParams.testMode].
     * @return [CXResult.Success] with the resolved [AdapterFactories], or the resolution failure.
     */
    suspend fun resolveAndInitialize(
        context: Context,
        bidders: Map<AdNetwork, Config.Bidder>,
        metricsTelemetryTracker: MetricsTelemetryTracker,
        readiness: AdapterReadinessRegistry,
        testMode: Boolean,
    ): CXResult<AdapterFactories> {
        // Resolution covers every bidder network. If it fails, nothing is initialized and no
        // AdapterInitAll metric is sent.
        val factoriesResult = withIOContext {
            adapterResolver.resolveAdapterFactories(bidders.keys, metricsTelemetryTracker)
        }
        if (factoriesResult is CXResult.Failure) return factoriesResult
        val factories = factoriesResult.requireSuccess()

        // Counts only initializers whose network is also a bidder. For example, three bidders with
        // initializers for two of them, plus one initializer for a network that is not a bidder,
        // gives 2.
        val adapterNetworks = factories.initializers.keys.count { it in bidders }
        // Measures the time until every gate is released, not until every adapter finishes, so
        // adapters still running past their soft deadline don't extend it.
        val allDuration = measureTime {
            initializeAdapters(
                context = context,
                bidders = bidders,
                factories = factories,
                metricsTelemetryTracker = metricsTelemetryTracker,
                readiness = readiness,
                testMode = testMode,
            )
        }
        metricsTelemetryTracker.track(
            TelemetryMetric.AdapterInitAll(
                duration = allDuration.inWholeMilliseconds,
                adapterCount = adapterNetworks,
            )
        )

        // The factories are returned even when some adapters failed or are still initializing.
        return factories.toSuccess()
    }

    private suspend fun initializeAdapters(
        context: Context,
        bidders: Map<AdNetwork, Config.Bidder>,
        factories: AdapterFactories,
        metricsTelemetryTracker: MetricsTelemetryTracker,
        readiness: AdapterReadinessRegistry,
        testMode: Boolean,
    ) {
        val adapterInitializers = factories.initializers
        logger.i("Initializing adapters for: ${bidders.keys.map { it.networkName }.sorted().joinToString()}")

        // coroutineScope suspends until every async child completes. The backgroundScope launches
        // are not its children, so it neither awaits them nor cancels them.
        coroutineScope {
            // Launch all adapter initializations concurrently
            val adapterInitializationJobs = bidders.map { (network, bidder) ->
                val adapterInitializer = adapterInitializers[network]
                // A bidder with no initializer is logged and mapped to null, and filterNotNull
                // then drops it.
                if (adapterInitializer == null) {
                    logger.w("No initializer found for $network")
                    null
                } else {
                    async {
                        // The start mark is taken before the background launch, so the reported
                        // duration includes dispatch and thread-switch delay as well as the
                        // adapter's own work.
                        val processStart = TimeSource.Monotonic.markNow()
                        val softInitTimeout = bidder.softInitTimeoutMs
                        logger.i("Initializing adapter for $network (softTimeoutMs=$softInitTimeout)")

                        // Gate releases when init finishes OR when the soft deadline hits,
                        // whichever comes first. Post-deadline init keeps going in background.
                        val gateReleased = CompletableDeferred<Unit>()
                        // The network is marked started before the launch, so inProgress() below
                        // already sees it even if its coroutine has not run yet.
                        readiness.markStarted(network)
                        // The init runs in backgroundScope rather than in this async. When the
                        // select times out, the init is therefore not cancelled, and it still
                        // updates readiness and telemetry later.
                        backgroundScope.launch {
                            val result = awaitAdapterInit(
                                adapterInitializer = adapterInitializer,
                                context = context,
                                serverExtras = bidder.initData,
                                testMode = testMode,
                                adNetwork = network,
                            )
                            // Readiness is updated before the gate is completed. An adapter that
                            // finishes in time is therefore never listed by inProgress().
                            when (result) {
                                is CXResult.Success -> readiness.markReady(network)
                                is CXResult.Failure -> readiness.markFailed(network)
                            }

                            val error = result.failureOrNull()
                            if (error != null) {
                                logger.e("Failed to initialize adapter for $network: ${error.formattedMessage}", error.cause)
                            }

                            // The duration is taken at completion, so it can exceed
                            // softInitTimeout when the adapter finishes after the deadline.
                            val durationMs = processStart.elapsedNow().inWholeMilliseconds
                            trackAdapterInit(metricsTelemetryTracker, network, durationMs, error)
                            // If the soft timeout already won the select, completing the gate no
                            // longer wakes anyone.
                            gateReleased.complete(Unit)
                        }
                        select<Unit> {
                            gateReleased.onAwait { }
                            onTimeout(softInitTimeout) {
                                metricsTelemetryTracker.track(
                                    TelemetryMetric.AdapterInitSoftTimeout(
                                        adNetwork = network.networkName,
                                        duration = softInitTimeout,
                                    )
                                )
                            }
                        }
                    }
                }
            }.filterNotNull()
            // Waits on the gates only. A still-running adapter init does not hold this call.
            adapterInitializationJobs.awaitAll()
            val stillInProgress = readiness.inProgress()
            // Networks that passed their soft deadline stay in progress here and are logged. Their
            // ready or failed mark arrives later from the background coroutine.
            if (stillInProgress.isNotEmpty()) {
                logger.w("Init gate released; still initializing past soft deadline: ${stillInProgress.map { it.networkName }.sorted().joinToString()}")
            }
        }
    }

    /**
     * Invokes [CloudXAdapterInitializer.initialize] on the thread required by
     * [CloudXAdapterInitializer.initThreadRequirement] and suspends until the
     * adapter calls back.
     */
    private suspend fun awaitAdapterInit(
        adapterInitializer: CloudXAdapterInitializer,
        context: Context,
        serverExtras: Bundle,
        testMode: Boolean,
        adNetwork: AdNetwork,
    ): CXResult<Unit> {
        // Bridges the callback-based initializer into one suspend result. The isActive checks
        // ensure only the first outcome resumes the continuation. A second callback, or a callback
        // after a thrown exception or after cancellation, is ignored.
        suspend fun initAdapter(): CXResult<Unit> = suspendCancellableCoroutine { continuation ->
            val listener = object : CloudXAdapterInitListener {
                override fun onInitialized() {
                    if (continuation.isActive) {
                        continuation.resume(Unit.toSuccess())
                    }
                }

                override fun onInitializationFailed(error: CloudXError) {
                    if (continuation.isActive) {
                        continuation.resume(CXResult.Failure(error))
                    }
                }
            }

            // The component name joins the network with LOG_SUFFIX, for example
            // "<network>AdapterInitializer".
            val params = AdapterParamsFactory.createInitParams(
                context = context,
                serverExtras = serverExtras,
                testMode = testMode,
                listener = listener,
                component = "$adNetwork${LOG_SUFFIX}",
            )

            // An exception thrown synchronously by initialize becomes a Failure result instead of
            // escaping.
            try {
                adapterInitializer.initialize(params)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that coroutine cancellation still propagates instead
                // of being reported as an adapter failure.
                throw e
            } catch (e: Exception) {
                if (continuation.isActive) {
                    continuation.resume(e.toCloudXError().toFailure())
                }
            }
        }

        // The adapter's thread requirement decides where initialize is called.
        return when (adapterInitializer.initThreadRequirement) {
            CloudXAdapterThreadRequirement.MAIN -> withMainContext { initAdapter() }
            CloudXAdapterThreadRequirement.BACKGROUND -> withIOContext { initAdapter() }
            else -> initAdapter() // no context switch
        }
    }

    /**
     * A null error means the init succeeded, and the metric is sent with no error attached.
     */
    private fun trackAdapterInit(
        metricsTelemetryTracker: MetricsTelemetryTracker,
        adNetwork: AdNetwork,
        durationMs: Long,
        error: CloudXError?,
    ) {
        metricsTelemetryTracker.track(
            TelemetryMetric.AdapterInit(
                adNetwork = adNetwork.networkName,
                duration = durationMs,
                error = error?.toTelemetryError(),
            )
        )
    }

    private companion object {
        /**
         * Appended to the network in the component name given to each adapter's init params.
         */
        private const val LOG_SUFFIX = "AdapterInitializer"
    }
}
