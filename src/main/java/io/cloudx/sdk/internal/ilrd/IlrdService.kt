/*
 * Combines ad revenue events from several providers into one stream. subscribe asks each provider
 * to subscribe. For each provider that succeeds, it launches a coroutine in the service scope that
 * re-emits that provider's events into a shared flow, which callers read through events. The
 * result is a success if any provider subscribed, and a failure when every one failed or the map
 * is empty. unsubscribe asks every provider to unsubscribe and only logs failures.
 */
package io.cloudx.sdk.internal.ilrd

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.ilrd.model.IlrdProviderEvent
import io.cloudx.sdk.internal.ilrd.provider.IlrdProvider
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Aggregates events from multiple Ilrd providers.
 * - Subscribes to the data sources.
 * - Exposes ILRD events as a shared flow
 */
class IlrdService(
    private val providers: Map<IlrdProvider.Platform, IlrdProvider>,
    private val scope: CoroutineScope = ThreadUtils.createIOScope("IlrdService"),
) {

    private val logger = CXLogger.forComponent(TAG)

    /**
     * With no replay and no extra buffer, emit suspends the forwarding coroutine until every
     * current collector takes the event, and an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<IlrdProviderEvent>(replay = 0, extraBufferCapacity = 0)
    val events: SharedFlow<IlrdProviderEvent> = _events.asSharedFlow()

    /**
     * Subscribes to all providers.
     * Returns success if at least one provider subscribed successfully.
     */
    fun subscribe(): CXResult<Unit> {
        var anySuccess = false
        providers.values.forEach { provider ->
            when (val result = provider.subscribe()) {
                is CXResult.Success -> {
                    // Forwarding is launched only after the provider reports success, so a
                    // provider that failed to subscribe never feeds the stream.
                    provider.events
                        .onEach { _events.emit(it) }
                        .launchIn(scope)
                    anySuccess = true
                }

                is CXResult.Failure -> {
                    logger.w("ILRD provider ${provider.platform} failed to subscribe: ${result.error.formattedMessage}")
                }
            }
        }
        return if (anySuccess) {
            Unit.toSuccess()
        } else {
            CloudXErrorCode.INTERNAL_ERROR.toFailure("All ILRD providers failed to subscribe")
        }
    }

    /**
     * Unsubscribes from all providers.
     */
    fun unsubscribe() {
        providers.values.forEach { provider ->
            when (val result = provider.unsubscribe()) {
                is CXResult.Failure -> {
                    logger.w("ILRD provider ${provider.platform} failed to unsubscribe: ${result.error.formattedMessage}")
                }

                is CXResult.Success -> {}
            }
        }
    }

    companion object {
        private const val TAG = "IlrdService"
    }
}
