/*
 * Runs a supplied reader on a coroutine until it returns non-null, the attempt limit is reached or
 * the timeout passes, then passes the result, or null, to a callback. createPoller builds a poller
 * and starts it at once. startPolling launches one job that picks the first delay, polls with
 * backoff, times the run and delivers the result on the callback dispatcher. When a poller id
 * exists, the run's duration is saved to LocalPrefs under a per-id key, and later pollers with
 * that id derive their first delay from it. A second job cancels polling shortly after the
 * timeout.
 */
package p.haeg.ads

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class DynamicPoller<T : Any> private constructor(
    val params: PollerParams
) {
    companion object {

        val factory get() = this

        fun <T : Any> startPolling(params: PollerParams, readBlock: () -> T?, callback: (T?) -> Unit): DynamicPoller<T> =
            createPoller(params, readBlock, callback)

        fun <T : Any> createPoller(
            dynamicPollerParams: PollerParams,
            content: () -> T?,
            callback: (T?) -> Unit
        ): DynamicPoller<T> {
            return DynamicPoller<T>(dynamicPollerParams).startPolling(content, callback)
        }

    }

    private var job: Job? = null
    private var cancelJob: Job? = null
    private val attemptCount = AtomicInteger(0)
    /**
     * Starts at initialDelay. startPolling replaces it with the derived first delay, and
     * backoffDelay grows it between reads.
     */
    private var currentDelay: Long = params.initialDelay()

    private var durations: DurationCache? = null
    private var durationsKey: String? = null


    init {
        // Without a poller id there is no key, so computeDelay and recordDuration never touch
        // LocalPrefs.
        params.pollerId()?.let {
            durationsKey = "dynamic_poller_durations_$it"
        }
    }

    fun onResult(result: T?, pollingDuration: Long) {}

    fun cancelAll() {
        job?.cancel()
        job = null
        cancelTimeoutJob()
    }

    fun cancelTimeoutJob() {
        cancelJob?.cancel()
        cancelJob = null
    }

    private fun checkAttemptsExhausted(): Boolean {
        val count = attemptCount.get()
        // A maxAttempts of zero or less never falls in the range, so attempts are unlimited. With
        // maxAttempts 3, this becomes true once the count reaches 3.
        return params.maxAttempts() in 1..count
    }

    private fun scheduleCancel() {
        cancelJob = params.scope().launch {
            // Backstop that cancels the polling job 2 ms after the timeout, in case the read loop
            // outlives withTimeoutOrNull.
            delay(params.timeoutMillis() + 2)
            job?.cancel()
        }
    }

    private fun computeDelay(): Long {
        val key = durationsKey ?: return currentDelay
        if (key.isBlank()) return currentDelay
        val json = LocalPrefs.getInstance().getString(key, null)
        // If the stored JSON yields no cache, an empty one is created so that recordDuration has a
        // cache to add to.
        durations = DurationCache.fromJson(json)
        if (durations != null) {
            return durations?.estimateDelay(currentDelay) ?: currentDelay
        } else {
            durations = DurationCache()
        }
        return currentDelay
    }

    private fun recordDuration(pollingDuration: Long) {
        if (pollingDuration < 0) return // Don't record failed attempts
        val localDelays = durationsKey
        if (localDelays.isNullOrBlank()) return
        val durationCache = durations
        if (durationCache != null) {
            durationCache.addDuration(pollingDuration)
            LocalPrefs.getInstance().putString(localDelays, durationCache.toJSON().toString())
        }
    }

    /**
     * Every delayMultiplier-th attempt doubles the delay, and a zero delay becomes the attempt
     * count. With multiplier 2 and delay 100, attempts 1 to 4 give 100, 200, 200, 400. A
     * multiplier of 0 makes the modulo throw.
     */
    private fun backoffDelay(currentDelay: Long, delayMultiplier: Int): Long {
        attemptCount.incrementAndGet()
        var newDelay = currentDelay
        if (attemptCount.get() % delayMultiplier == 0) {
            if (currentDelay == 0L) {
                newDelay = attemptCount.get().toLong()
            } else {
                newDelay *= 2
            }
        }
        return newDelay
    }

    private fun notifyResult(result: T?, duration: Long, callback: (T?) -> Unit) {
        onResult(result, duration)
        callback(result)
    }

    private suspend fun pollUntilAccepted(content: () -> T?): T? {
        return withTimeoutOrNull(params.timeoutMillis()) {
            scheduleCancel()
            if (!isActive) return@withTimeoutOrNull null

            delay(currentDelay)
            var contentResult = content()
            // Each null read counts one attempt before the limit check, so maxAttempts 3 allows
            // exactly three reads.
            while (contentResult == null) {
                currentDelay = backoffDelay(currentDelay, params.delayMultiplier())
                if (checkAttemptsExhausted() || !isActive) return@withTimeoutOrNull null
                delay(currentDelay)
                contentResult = content()
            }
            contentResult
        }
    }

    private suspend fun fetchWithTiming(content: () -> T?): Pair<T?, Long> {
        val startTime = System.currentTimeMillis()
        val result = pollUntilAccepted(content)
        var duration = System.currentTimeMillis() - startTime
        // Stopped once polling ends, so it cannot cancel the job while the callback runs.
        cancelTimeoutJob()

        // A duration of -1 marks a run with no result, which recordDuration then skips.
        if (result == null) duration = -1 // Indicate no result

        return Pair(result, duration)
    }

    private fun startPolling(
        content: () -> T?,
        callback: (T?) -> Unit
    ): DynamicPoller<T> {
        job = params.scope().launch(params.pollingContext()) {
            // Capped at 100 ms under the timeout so at least one read can run in time. With a 1000
            // ms timeout, an estimate of 5000 becomes 900.
            currentDelay = computeDelay().coerceAtMost(params.timeoutMillis() - 100)
            val (result, pollingDuration) = fetchWithTiming(content)
            coroutineScope {
                // Switch to the callback dispatcher only when it differs from the polling context
                if (params.pollingContext() == params.callbackDispatcher()) {
                    notifyResult(result, pollingDuration, callback)
                } else {
                    withContext(params.callbackDispatcher()) {
                        notifyResult(result, pollingDuration, callback)
                    }
                }
            }
            // If the job was cancelled during the callback, the duration is not recorded.
            ensureActive()
            recordDuration(pollingDuration)
        }
        return this
    }

    /**
     * Blocks the current thread until the polling job completes.
     *
     * **WARNING: This method blocks the current thread and should never be called from the main/UI thread!**
     * **Calling this from the main thread will block the UI and cause ANR (Application Not Responding).**
     * **Always call this from a background thread such as IO or Default dispatcher.**
     *
     * @param ignoreIfCalledFromUIThread if true, will not throw if called from UI Thread
     */
    fun waitToFinish(ignoreIfCalledFromUIThread: Boolean = true) {
        SafeRunner.execute {
            // Off the main thread, it waits for the polling job. On the main thread with the
            // default argument, it returns without waiting.
            if (ClassChecker.isMainThread().not()) {
                runBlocking { job?.join() }
            } else if (ignoreIfCalledFromUIThread.not()) {
                throw IllegalStateException("waitHereToFinish() cannot be called from main thread as it would block the UI and cause ANR. Use a background thread instead!")
            }
        }
    }
}
