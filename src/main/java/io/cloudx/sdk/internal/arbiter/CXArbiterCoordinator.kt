/*
 * Chooses a winning bid for a configuration. run launches the work on its scope. When there are
 * two or more bids and a service is available, the bids go to the arbiter service. Otherwise, or
 * when the service returns a failure, fallbackResult compares the bids locally. Each branch of the
 * launched coroutine ends in a single onCompleted call to the listener.
 */
package io.cloudx.sdk.internal.arbiter

import io.cloudx.sdk.CloudXArbiterConfiguration
import io.cloudx.sdk.CloudXArbiterListener
import io.cloudx.sdk.CloudXArbiterPlatform
import io.cloudx.sdk.highestPlaintextBid
import io.cloudx.sdk.internal.CXArbiterResult
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Arbiter coordinator. Callers hand it a set of bids and get back the winning
 * result. With fewer than two bids, no available service or a failing service,
 * it falls back to plain client-side bid comparison.
 */
internal class CXArbiterCoordinator(
    // Defaults to the arbiter service of the running SDK context (null when unavailable).
    internal val arbiterServiceProvider: () -> ArbiterService? =
        { CXSdk.instance.sdkContext?.arbiterService },
    private val scope: CoroutineScope = ThreadUtils.createMainScope(
        TAG
    ),
) {

    private val logger = CXLogger.forComponent(TAG)

    fun run(
        configuration: CloudXArbiterConfiguration,
        listener: CloudXArbiterListener
    ) {
        logger.i("arbiter(bidCount=${configuration.bids.size})")
        // The id is made before launching, so the service request and whichever result is
        // delivered share it.
        val id = UUID.randomUUID().toString()
        // run returns at once. The listener is called later from this coroutine.
        scope.launch {
            // Empty and single-bid configurations never reach the service and go straight to the
            // local comparison.
            if (configuration.bids.isEmpty()) {
                logger.d("arbiter has no bids, skipping service")
                listener.onCompleted(fallbackResult(id, configuration))
                return@launch
            }
            if (configuration.bids.size == 1) {
                logger.d("arbiter has one bid, skipping service")
                listener.onCompleted(fallbackResult(id, configuration))
                return@launch
            }
            // The provider is read on every run. With the default provider, this is null while the
            // SDK context is missing.
            val service = arbiterServiceProvider()
            if (service == null) {
                logger.d("arbiter service unavailable, using plaintext fallback")
                listener.onCompleted(fallbackResult(id, configuration))
                return@launch
            }
            // A Failure is logged and replaced by the fallback, so the listener still receives a
            // result.
            val result = when (val serviceResult = service.runArbiter(id, configuration)) {
                is CXResult.Success -> serviceResult.value
                is CXResult.Failure -> {
                    logger.w("arbiter comparison failed, using plaintext fallback: ${serviceResult.error.formattedMessage}")
                    fallbackResult(id, configuration)
                }
            }
            listener.onCompleted(result)
        }
    }

    private fun fallbackResult(
        id: String,
        configuration: CloudXArbiterConfiguration
    ): CXArbiterResult {
        // When highestPlaintextBid returns null, the result is still built, with platform NONE, a
        // null bidId and empty extras, rather than failing the call.
        val bid = highestPlaintextBid(configuration.bids)
        if (bid == null) {
            logger.e("arbiter failed: no bids supplied")
        }
        return CXArbiterResult(
            id = id,
            platform = bid?.platform ?: CloudXArbiterPlatform.NONE,
            bidId = bid?.id,
            extras = bid?.extras ?: emptyMap()
        )
    }
}

private const val TAG = "CXArbiterCoordinator"
