package io.cloudx.sdk.internal.common.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Observes app-level (process) lifecycle events.
 *
 * Every event reported by [ProcessLifecycleOwner] is forwarded to the flow.
 * The observer is registered on the main thread and removed when collection stops.
 */
fun processLifecycleEvents(): Flow<Lifecycle.Event> =
    callbackFlow<Lifecycle.Event> {
        // trySend never suspends the main-thread callback; if the buffer is full the event is
        // dropped rather than delivered late.
        LifecycleEventObserver { _, event ->
            trySend(event)
        }.also {
            // addObserver must run on the main thread, hence flowOn(Main.immediate); a new
            // observer first receives the events up to the current state.
            val lifecycle = ProcessLifecycleOwner
                .get()
                .lifecycle
                .also { lifecycle ->
                    lifecycle.addObserver(it)
                }
            // Keeps the flow open until the collector cancels, then unregisters.
            awaitClose {
                lifecycle.removeObserver(it)
            }
        }
    }
        .buffer(capacity = Channel.BUFFERED)
        .flowOn(Dispatchers.Main.immediate)
