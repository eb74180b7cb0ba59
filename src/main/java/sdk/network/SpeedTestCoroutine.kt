/*
 * Runs one timed download or upload speed test and returns a Triple of the average bits per
 * second, the measurement points, and the protocols list. It launches a monitor coroutine and a
 * pool of SpeedTestWorker coroutines on Dispatchers.IO, all sharing one endTime, and the workers
 * share a single AtomicLong byte counter. The invoking loop samples that counter at each update
 * interval and turns each delta into bits per second. Each sample is smoothed with a trimmed mean
 * over about two seconds, reported to the listener, recorded as a MeasurementPoint, and may lead
 * to more workers being launched. After endTime it joins every worker and then the monitor before
 * computing the result.
 */
package sdk.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import sdk.data.model.test.MeasurementPoint
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.speedtest.SpeedTestEngine
import sdk.network.data.remote.speedtest.SpeedTestListener
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * primaryUrl, running and the protocols list go only to the monitor block, while secondaryUrl and
 * tagValue go only to the workers.
 */
class SpeedTestCoroutine(
    private val engine: SpeedTestEngine,
    private val download: Boolean,
    private val primaryUrl: String?,
    private val secondaryUrl: String,
    private val config: SpeedTestConfig,
    private val listener: SpeedTestListener?,
    private val running: AtomicBoolean,
    private val tagValue: String
) : suspend (CoroutineScope) -> Triple<Long, MutableList<MeasurementPoint>, MutableList<Long>> {

    /**
     * Suppresses the warnings from casting the monitor and worker instances to suspend
     * CoroutineScope lambdas.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Triple<Long, MutableList<MeasurementPoint>, MutableList<Long>> {
        // Handed to every worker; this coroutine only reads it.
        val totalBytes = AtomicLong(0)
        val startTime = System.currentTimeMillis()
        // Only uploads warm up. For example, a warm-up of 2000 and a duration of 10000 give
        // endTime = start + 12000, while a download gives start + 10000.
        val warmUpMs = if (download) 0L else config.warmUpMs
        val endTime = startTime + warmUpMs + config.durationMs
        var threadCount = config.initialThreadCount
        val measurementPoints = mutableListOf<MeasurementPoint>()
        val protocols = mutableListOf<Long>()
        val calculatedSpeeds = mutableListOf<Long>()
        val workerJobs = mutableListOf<Job>()
        // Number of interval samples kept for the rolling mean (about two seconds).
        val updatesPerWindow = (2000 / config.updateIntervalMs).toInt()
        val windowSize = if (updatesPerWindow < 1) 1 else updatesPerWindow
        val logTag = if (download) "DOWNLOAD" else "UPLOAD"

        val monitorJob = scope.launch(
            Dispatchers.IO,
            block = com.moloco.sdk.internal.publisher.nativead.k(
                logTag, endTime, running, config, primaryUrl, engine, protocols
            ) as suspend CoroutineScope.() -> Unit
        )

        // An initial count of zero or less launches no workers here.
        for (i in 0 until threadCount) {
            workerJobs += scope.launch(
                Dispatchers.IO,
                block = SpeedTestWorker(
                    download, engine, secondaryUrl, tagValue, endTime, totalBytes, this.config
                ) as suspend CoroutineScope.() -> Unit
            )
        }

        // The byte baseline is read after the warm-up, so bytes sent during the warm-up never
        // enter a sample.
        if (warmUpMs > 0L) delay(warmUpMs)

        val measureStartTime = System.currentTimeMillis()
        var lastMeasureTime = measureStartTime
        var lastTotalBytes = totalBytes.get()

        // If the warm-up used up all the time, or the duration is zero or less, the loop is
        // skipped and no samples are taken.
        val firstDelay = endTime - System.currentTimeMillis()
        if (firstDelay > 0L) {
            delay(minOf(firstDelay, config.updateIntervalMs))
            while (true) {
                val currentTime = System.currentTimeMillis()
                val currentTotalBytes = totalBytes.get()
                val intervalSeconds = (currentTime - lastMeasureTime) / 1000.0

                if (intervalSeconds > 0.0) {
                    // The multiplication is done in Long before dividing by the double. For
                    // example, 1250000 bytes over 0.5 s gives 10000000 / 0.5 = 20000000 bps.
                    calculatedSpeeds.add(((currentTotalBytes - lastTotalBytes) * 8 / intervalSeconds).toLong())
                    // Dropping the oldest sample keeps at most windowSize samples.
                    if (calculatedSpeeds.size > windowSize) {
                        calculatedSpeeds.removeAt(0)
                    }

                    val rollingSpeedBps = engine.calculateTrimmedMean(calculatedSpeeds)
                    // A fraction clamped to 0..1 rather than a percentage, measured from after the
                    // warm-up.
                    val progressPercent = ((currentTime - measureStartTime).toFloat() / config.durationMs).coerceIn(0f, 1f)

                    if (download) {
                        listener?.onDownloadProgress(rollingSpeedBps, progressPercent)
                    } else {
                        listener?.onUploadProgress(rollingSpeedBps, progressPercent)
                    }

                    // The time is measured from startTime, so it includes the warm-up, and the
                    // thread count is the one in force before this step's increase.
                    measurementPoints.add(MeasurementPoint(currentTime - startTime, rollingSpeedBps, threadCount))

                    val targetThreadCount = engine.calculateThreadTarget(rollingSpeedBps, threadCount, this.config)
                    // Only increases are acted on: a lower target is ignored, and workers are
                    // never stopped early.
                    if (targetThreadCount > threadCount) {
                        repeat(targetThreadCount - threadCount) {
                            workerJobs += scope.launch(
                                Dispatchers.IO,
                                block = SpeedTestWorker(
                                    download, engine, secondaryUrl, tagValue, endTime, totalBytes, this.config
                                ) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        threadCount = targetThreadCount
                    }
                }

                val remainingTime = endTime - System.currentTimeMillis()
                if (remainingTime <= 0L) break

                delay(minOf(remainingTime, config.updateIntervalMs))
                // The baselines move to this iteration's readings even when the interval was zero,
                // so the next sample measures from here.
                lastTotalBytes = currentTotalBytes
                lastMeasureTime = currentTime
            }
        }

        // Waits for every worker, including those added mid-run, before waiting for the monitor.
        workerJobs.joinAll()
        monitorJob.join()

        // Only the last windowSize samples remain, so the average covers the final window of about
        // two seconds, not the whole run.
        val averageSpeed = engine.calculateTrimmedMean(calculatedSpeeds)
        return Triple(averageSpeed, measurementPoints, protocols)
    }
}
