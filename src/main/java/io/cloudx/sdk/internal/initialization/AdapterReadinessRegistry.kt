package io.cloudx.sdk.internal.initialization

import io.cloudx.sdk.internal.AdNetwork
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks per-adapter initialization progress.
 *
 * Adapters are recorded as started (markStarted) and as terminal outcomes arrive
 * (markReady/markFailed); the first terminal outcome for an adapter wins.
 * [inProgress] returns all adapters started but not yet completed.
 */
class AdapterReadinessRegistry {

    private val states = ConcurrentHashMap<AdNetwork, Readiness>()
    private val started = Collections.newSetFromMap(ConcurrentHashMap<AdNetwork, Boolean>())

    enum class Readiness { Ready, Failed }

    /**
     * Returns a snapshot; adapters given an outcome without markStarted never appear.
     */
    fun inProgress(): Set<AdNetwork> = started.filterNot(states::containsKey).toSet()

    /**
     * False for both failed and unreported adapters.
     */
    fun isReady(network: AdNetwork): Boolean = states[network] == Readiness.Ready

    fun markFailed(network: AdNetwork) {
        // putIfAbsent keeps the first outcome; a later markReady is ignored.
        states.putIfAbsent(network, Readiness.Failed)
    }

    fun markReady(network: AdNetwork) {
        states.putIfAbsent(network, Readiness.Ready)
    }

    fun markStarted(network: AdNetwork) {
        started.add(network)
    }
}
