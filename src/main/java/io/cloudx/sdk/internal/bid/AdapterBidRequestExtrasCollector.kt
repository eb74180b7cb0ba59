/*
 * Collects per-network bid request extras from adapter providers, querying only the networks the
 * readiness registry reports ready. collect filters the providers, then collectBidRequestExtras
 * starts one concurrent job per network, each bounded by that network's timeout.
 * awaitBidRequestExtras turns the provider's listener callbacks into a suspending result on the
 * thread the provider asks for. Failures and timeouts are logged, tracked as per-network metrics
 * and left out of the returned map, and an aggregate duration metric is tracked once all jobs
 * finish.
 */
package io.cloudx.sdk.internal.bid

import android.content.Context
import androidx.annotation.VisibleForTesting
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasListener
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import io.cloudx.sdk.adapter.CloudXAdapterThreadRequirement
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.initialization.AdapterReadinessRegistry
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryMetric
import io.cloudx.sdk.internal.telemetry.toTelemetryError
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.internal.util.withIOContext
import io.cloudx.sdk.internal.util.withMainContext
import io.cloudx.sdk.toCloudXError
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource

/**
 * A network with no entry in timeoutsMs gets no effective timeout, and a null
 * metricsTelemetryTracker turns every metric call into a no-op.
 */
class AdapterBidRequestExtrasCollector(
    @field:VisibleForTesting private val context: Context,
    private val providers: Map<AdNetwork, CloudXAdapterBidRequestExtrasProvider>,
    private val readiness: AdapterReadinessRegistry,
    @field:VisibleForTesting private val timeoutsMs: Map<AdNetwork, Long> = emptyMap(),
    private val metricsTelemetryTracker: MetricsTelemetryTracker? = null,
) {
    private val logger = CXLogger.forComponent(Tag)

    @VisibleForTesting
    internal suspend fun awaitBidRequestExtras(
        provider: CloudXAdapterBidRequestExtrasProvider,
        context: Context,
        adUnitId: String,
        adFormat: CloudXAdFormat,
        network: AdNetwork,
    ): CXResult<Map<String, String>> {
        // Whichever comes first resumes the coroutine: a listener success, a listener failure or
        // an exception thrown by provideExtras. The isActive checks turn later callbacks, or
        // callbacks after a timeout has cancelled the wait, into no-ops instead of a second
        // resume, which would throw.
        val invokeProvider: suspend () -> CXResult<Map<String, String>> = {
            suspendCancellableCoroutine { continuation ->
                val params = AdapterParamsFactory.createBidExtrasParams(
                    context = context,
                    adUnitId = adUnitId,
                    adFormat = adFormat,
                    listener = object : CloudXAdapterBidExtrasListener {
                        override fun onExtrasProvided(extras: Map<String, String>) {
                            if (continuation.isActive) {
                                continuation.resume(extras.toSuccess())
                            }
                        }

                        override fun onExtrasProvisionFailed(error: CloudXError) {
                            if (continuation.isActive) {
                                continuation.resume(error.toFailure())
                            }
                        }
                    },
                    component = "${network}BidRequestExtrasProvider",
                )
                // If provideExtras returns without calling the listener, the coroutine stays
                // suspended until the caller's timeout cancels it.
                try {
                    provider.provideExtras(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (error: LinkageError) {
                    if (continuation.isActive) {
                        continuation.resume(error.toCloudXError().toFailure())
                    }
                } catch (e: Exception) {
                    if (continuation.isActive) {
                        continuation.resume(e.toCloudXError().toFailure())
                    }
                }
            }
        }

        // Run the provider on the thread it asks for; any other requirement runs in the caller's context.
        return when (provider.extrasThreadRequirement) {
            CloudXAdapterThreadRequirement.MAIN -> withMainContext { invokeProvider() }
            CloudXAdapterThreadRequirement.BACKGROUND -> withIOContext { invokeProvider() }
            else -> invokeProvider()
        }
    }

    private suspend fun collectBidRequestExtras(
        readyProviders: Map<AdNetwork, CloudXAdapterBidRequestExtrasProvider>,
        adUnitId: String,
        adFormat: CloudXAdFormat,
    ): Map<AdNetwork, Map<String, String>?> = coroutineScope {
        val deferredResults = readyProviders.map { (network, provider) ->
            async {
                val startMark = TimeSource.Monotonic.markNow()
                // Long.MAX_VALUE means no practical limit: with timeoutsMs = {A: 500}, A is cut
                // off after 500 ms while B waits as long as its provider takes.
                val timeoutMs = timeoutsMs[network] ?: Long.MAX_VALUE
                logger.i("Collecting bid request extras for $network")
                // withTimeoutOrNull yields null only on timeout, because a provider failure is a
                // non-null CXResult. For a 500 ms limit the failure message reads "Bid token
                // collection timed out after 500ms".
                val result = withTimeoutOrNull(timeoutMs) {
                    awaitBidRequestExtras(
                        provider = provider,
                        context = context,
                        adUnitId = adUnitId,
                        adFormat = adFormat,
                        network = network,
                    )
                } ?: CloudXErrorCode.ADAPTER_BID_TOKEN_TIMEOUT.toFailure(
                    "Bid token collection timed out after ${timeoutMs}ms"
                )
                result.failureOrNull()?.let { error ->
                    logger.e(
                        "Failed to collect bid request extras for $network: ${error.formattedMessage}",
                        error.cause
                    )
                }
                // Tracked for both outcomes, with a null error on success. On timeout the duration
                // includes the whole wait.
                trackBidRequestExtrasCollection(
                    network = network,
                    durationMs = startMark.elapsedNow().inWholeMilliseconds,
                    error = result.failureOrNull(),
                )
                // A failed network yields null here, which filterNotNull later drops, so this path
                // never produces an entry with a null value.
                result.successOrNull()?.let { bidRequestExtras ->
                    network to bidRequestExtras
                }
            }
        }

        // awaitAll waits for every job. If A succeeds and B times out, the result is {A: extras}.
        deferredResults
            .awaitAll()
            .filterNotNull()
            .toMap()
    }

    @VisibleForTesting
    internal fun trackBidRequestExtrasCollection(network: AdNetwork, durationMs: Long, error: CloudXError?) {
        // The error, when present, is converted to its telemetry form; without a tracker nothing
        // is recorded.
        metricsTelemetryTracker?.track(
            TelemetryMetric.BidTokenCollection(
                adNetwork = network.networkName,
                duration = durationMs,
                error = error?.toTelemetryError(),
            )
        )
    }

    suspend fun collect(adUnitId: String, adFormat: CloudXAdFormat): Map<AdNetwork, Map<String, String>?> {
        // Networks that are not ready are skipped entirely and get no per-network metric.
        val readyProviders = providers
            .filterKeys { network -> readiness.isReady(network) }

        // Returns before any logging or aggregate metric when no network is ready.
        if (readyProviders.isEmpty()) {
            return emptyMap()
        }

        val networkNames = readyProviders.keys.map { it.networkName }
        // Names are sorted so the log line has a stable order regardless of map iteration.
        logger.i("Collecting bid request extras for: ${networkNames.sorted().joinToString()}")

        val startMark = TimeSource.Monotonic.markNow()

        val bidRequestExtras = collectBidRequestExtras(
            readyProviders = readyProviders,
            adUnitId = adUnitId,
            adFormat = adFormat,
        )

        // The duration spans the slowest network, and adapterCount counts attempted networks, not
        // successful ones: with 3 ready and 1 failing, adapterCount is 3 while the returned map
        // has 2 entries.
        metricsTelemetryTracker?.track(
            TelemetryMetric.BidTokenCollectionAll(
                duration = startMark.elapsedNow().inWholeMilliseconds,
                adapterCount = readyProviders.size,
            )
        )
        return bidRequestExtras
    }

    private companion object {
        const val Tag = "AdapterBidRequestExtrasCollector"
    }
}
