/*
 * Adds elapsed-time and ad-counter figures from a SyncManager's config to its stats. Kind 0
 * reports session and listening time plus ad counters; any other kind adds the time since playback
 * began to the metric of each state in a list. Every elapsed value is the current clock minus a
 * start time that was stored earlier.
 */
package com.garlano.mytunerlib.sync.scheduler

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import io.bidmachine.a1

/**
 * Reports elapsed times and ad counters of [SyncManager] to its stats, picked by [kind].
 */
class ReportMetricsLambda(
    private val manager: SyncManager,
    private val kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                val config = manager.config
                val stats = manager.stats
                val sessionStart = config.session.startedAt
                // For example, a start of 1,000 with the clock at 61,000 adds 60,000 to the
                // session duration.
                val sessionElapsed = System.currentTimeMillis() - sessionStart
                stats.metrics.sessionMetrics().duration.addDuration(sessionElapsed)
                val listeningStart = config.listening.startTime
                stats.reportElapsed(System.currentTimeMillis() - listeningStart, emptyList())
                val counters = config.adCounters
                val lastShownAt = counters.lastShownAt
                val requests = counters.requests
                val impressions = counters.impressions
                val clicks = counters.clicks
                val adMetrics = stats.metrics.adMetrics()
                // The counters are read before the try, so only a Throwable from these three calls
                // is swallowed; a throw from the first or second call skips the calls after it.
                try {
                    a1.u(lastShownAt, adMetrics)
                    a1.t(requests, adMetrics)
                    a1.s(clicks, impressions, adMetrics)
                } catch (e: Throwable) {
                    // failures while reporting ad counters are ignored
                }
            }
            else -> {
                val stats = manager.stats
                val playbackStart = manager.config.playback.beganAt
                // Computed once before the loop, so every state gets the same elapsed value.
                val elapsed = System.currentTimeMillis() - playbackStart
                @Suppress("UNCHECKED_CAST")
                val states = org.chromium.support_lib_boundary.util.a.t(*arrayOf<BaseState>()) as List<BaseState>
                for (state in states) {
                    stats.metrics.metricFor(state).addElapsed(elapsed)
                }
            }
        }
    }
}
