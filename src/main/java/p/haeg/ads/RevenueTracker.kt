/*
 * Posts ON_REVENUE_EXTRACTED on the event bus once both a creation flag and revenue JSON have been
 * emitted. Collection starts at construction and stops at release.
 */
package p.haeg.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class RevenueTracker(private var coroutineScope: CoroutineScope?, private var eventBus: EventBus?) {

    /**
     * Has a buffer of one with DROP_OLDEST, so tryEmit never fails. With a replay of 0, values
     * emitted while no collector is subscribed are lost.
     */
    private val revenueFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    private val eventFlow = MutableSharedFlow<JSONObject>(0, 1, BufferOverflow.DROP_OLDEST)

    private var revenueJob: Job? = null

    fun emitCreated(value: Boolean) {
        revenueFlow.tryEmit(value)
    }

    fun emitRevenue(value: JSONObject) {
        eventFlow.tryEmit(value)
    }

    private fun startRevenueCollection() {
        revenueJob = coroutineScope?.launch {
            while (isActive) {
                // Waits until both a creation flag and revenue data are available
                val (_, revenue) = combine(revenueFlow, eventFlow) { created, revenueData -> Pair(created, revenueData) }
                    .first()
                // Stops the post if the job was cancelled while it waited.
                ensureActive()
                eventBus?.post(EVENTTYPE.ON_REVENUE_EXTRACTED, revenue)
            }
        }
    }

    fun release() {
        revenueJob?.cancel()
        revenueJob = null
        eventBus = null
        // With the scope and bus cleared, nothing can post after release.
        coroutineScope = null
    }

    /**
     * Declared after the flows, so they are already initialized when collection starts. With a
     * null scope, no job runs.
     */
    init {
        startRevenueCollection()
    }
}
