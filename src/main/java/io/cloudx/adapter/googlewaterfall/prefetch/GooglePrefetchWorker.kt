/*
 * Keeps one PlacementController per ad unit id and drives them all from one coroutine loop. The
 * loop starts a load for each placement, restarts idle ones, retries after backoff and times out
 * stuck loads. Callers use hasAdUnit to check an id, take an AdView with acquireForLoad, or read
 * current fills for a format. Resume and pause are passed on to every controller. start launches
 * the loop, and shutdown cancels it before shutting down each controller.
 */
package io.cloudx.adapter.googlewaterfall.prefetch

import com.google.android.gms.ads.AdView
import io.cloudx.sdk.CloudXLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class GooglePrefetchWorker(
    placements: List<PlacementConfig>,
    private val logger: CloudXLogger,
    private val scope: CoroutineScope,
    adViewFactory: (PlacementConfig) -> AdView,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {

    // associate keeps the last config for a repeated adUnitId, so duplicate ids collapse into one
    // controller.
    private val controllers: Map<String, PlacementController> = placements.associate { config ->
        config.adUnitId to PlacementController(config, logger, scope, adViewFactory, clock)
    }
    private var loopJob: Job? = null

    fun hasAdUnit(adUnitId: String): Boolean = controllers.containsKey(adUnitId)

    fun acquireForLoad(adUnitId: String): AdView? = controllers[adUnitId]?.acquire()

    fun snapshotFills(format: PlacementFormat): List<FillEntry> = controllers.values
        .filter { it.config.format == format }
        .mapNotNull { it.currentFillEntry() }

    /**
     * Resumes every hosted AdView.
     */
    fun resumeAll() {
        controllers.values.forEach { it.resumeAdView() }
        logger.d("GooglePrefetchWorker resumeAll (${controllers.size})")
    }

    /**
     * Pauses every hosted AdView.
     */
    fun pauseAll() {
        controllers.values.forEach { it.pauseAdView() }
        logger.d("GooglePrefetchWorker pauseAll (${controllers.size})")
    }

    fun start() {
        // A second start is ignored while the loop runs; once the job has finished or been
        // cancelled, start launches a new one.
        if (loopJob?.isActive == true) {
            logger.w("GooglePrefetchWorker.start() called while already running")
            return
        }
        loopJob = scope.launch {
            // Kick off an initial load for every placement so the first fill
            // doesn't wait a full tick.
            controllers.values.forEach { it.startLoad() }

            // Each pass runs every TICK_MS. For example, a Backoff with nextAttemptAtMs 5000 is
            // skipped at now 4999 and reloaded at 5000 or later. A load started at 1000 is not
            // timed out at 31000, since 30000 is not greater than LOAD_TIMEOUT_MS; it times out at
            // the first tick after that. Other states are left alone.
            while (isActive) {
                delay(TICK_MS)
                val now = clock()
                controllers.values.forEach { c ->
                    when (val s = c.state) {
                        is FillState.Idle -> c.startLoad()
                        is FillState.Backoff -> if (now >= s.nextAttemptAtMs) {
                            c.markBackoffElapsed()
                            c.startLoad()
                        }
                        is FillState.Loading -> if (now - s.startedAtMs > LOAD_TIMEOUT_MS) {
                            c.markLoadTimedOut()
                        }
                        else -> Unit
                    }
                }
            }
        }
        logger.d("GooglePrefetchWorker started with ${controllers.size} placements")
    }

    fun shutdown() {
        // The loop is cancelled before the controllers shut down, so later ticks do not start
        // loads on them.
        loopJob?.cancel()
        loopJob = null
        controllers.values.forEach { it.shutdown() }
        logger.d("GooglePrefetchWorker shutdown (${controllers.size} controllers)")
    }

    private companion object {
        const val TICK_MS = 1_000L
        const val LOAD_TIMEOUT_MS = 30_000L
    }
}
