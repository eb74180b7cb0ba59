@file:JvmName("CXNeftaServiceKt")

package io.cloudx.sdk.internal.nefta

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.time.Duration.Companion.minutes

/**
 * 30 minutes is 1,800,000 ms.
 */
internal val SESSION_TIMEOUT_MS = 30.minutes.inWholeMilliseconds

/**
 * Produces a flow of [Lifecycle.Event] that represents the process (app) lifecycle:
 * - Emits [Lifecycle.Event.ON_START] when the app becomes visible to the user (foreground).
 * - Emits [Lifecycle.Event.ON_STOP]  when the app is no longer visible (background).
 *
 * Events come from [ProcessLifecycleOwner], i.e. the global app state rather than
 * individual activities/fragments.
 */
internal fun processLifecycleEvents(): Flow<Lifecycle.Event> = channelFlow {
    // trySend never suspends the lifecycle callback; events are dropped once the channel is closed.
    val observer = LifecycleEventObserver { _, event -> trySend(event) }
    // The process lifecycle is read and observed on the main thread, which flowOn below
    // guarantees.
    val processLifecycle = ProcessLifecycleOwner.get().lifecycle
    // A new observer is brought up to the current state, so an app already in the foreground emits
    // ON_START right away.
    processLifecycle.addObserver(observer)

    // Clean up the observer when the flow collection stops.
    awaitClose { processLifecycle.removeObserver(observer) }
}.buffer(Channel.BUFFERED)
    // Observe the process lifecycle on the main thread regardless of the collector's context.
    .flowOn(Dispatchers.Main.immediate)
