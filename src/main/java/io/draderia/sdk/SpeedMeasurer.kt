package io.draderia.sdk

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class SpeedMeasurer(config: SpeedtestConfig) {

    private val durationMillis: Long
    private val blockSize: Int
    private val minThreads: Int
    private val maxThreads: Int
    private val midSpeedThreshold: Long
    private val highSpeedThreshold: Long
    private val chunkSize: Int
    private val warmupMillis: Long

    init {
        // This comes from config.warmUp. It is the initial wait whose bytes are left out of every
        // result.
        warmupMillis = config.warmUp ?: 500L
        chunkSize = config.uploadChunkSize ?: (20 * 1024 * 1024)
        highSpeedThreshold = config.threads?.scaleMaxAt ?: (500 * 1000 * 1000L)
        minThreads = config.threads?.initial ?: 4
        midSpeedThreshold = config.threads?.scaleAt ?: (50 * 1000 * 1000L)
        maxThreads = config.threads?.max ?: 16
        blockSize = config.bufferSize ?: (64 * 1024)
        // This comes from config.duration. Added to warmupMillis it sets stopAt, so sampling runs
        // about this long after the warm-up.
        durationMillis = config.duration ?: 3000L
    }

    private suspend fun runMeasurement(block: (stopAt: Long, byteCounter: AtomicLong) -> Unit): ThroughputResult = coroutineScope {
        val measurements = mutableListOf<MeasurementPoint2>()
        val byteCounter = AtomicLong(0L)
        val jobs = mutableListOf<Job>()
        val now = System.currentTimeMillis()
        val stopAt = now + durationMillis + warmupMillis
        var activeThreads = minThreads
        repeat(activeThreads) { jobs.add(launch { block(stopAt, byteCounter) }) }
        if (warmupMillis > 0L) delay(warmupMillis)
        val measureStart = System.currentTimeMillis()
        val bytesAtStart = byteCounter.get()
        var segStart = measureStart
        var segBytes = bytesAtStart
        // Sample throughput about every 100 ms and add workers while the link is fast
        while (true) {
            if (System.currentTimeMillis() >= stopAt) break
            val delayMs = stopAt - System.currentTimeMillis()
            if (delayMs <= 0L) break
            delay(minOf(100L, delayMs))
            val tick = System.currentTimeMillis()
            val segDur = tick - segStart
            if (segDur > 0L) {
                // The value is in bits per second. For example, 1,250,000 bytes in 100 ms gives
                // 1,250,000 × 8 × 1000 / 100 = 100,000,000 (100 Mbps).
                val bytesNow = byteCounter.get()
                val tp = ((bytesNow - segBytes) * 8 * 1000L / segDur).toLong()
                measurements.add(MeasurementPoint2(tp, activeThreads, tick - measureStart))
                segBytes = bytesNow
                // Threads only ever grow. A fixed target of 8 adds nothing once activeThreads is
                // already 8 or more.
                val targetThreads = when {
                    tp > highSpeedThreshold -> maxThreads
                    tp > midSpeedThreshold -> 8
                    else -> activeThreads
                }
                if (targetThreads > activeThreads) {
                    DraderiaLog.d("SpeedtestEngine: scaling threads $activeThreads \u2192 $targetThreads (${tp / 1_000_000} Mbps)")
                    repeat(targetThreads - activeThreads) { jobs.add(launch { block(stopAt, byteCounter) }) }
                    activeThreads = targetThreads
                }
                segStart = tick
            }
        }
        // Each worker is given stopAt, so the join waits for workers to end on their own.
        jobs.joinAll()
        val totalDuration = System.currentTimeMillis() - measureStart
        val totalBytes = byteCounter.get() - bytesAtStart
        // A zero elapsed time yields 0 instead of a division by zero.
        val totalBps = if (totalDuration <= 0L) 0L else totalBytes * 8 * 1000L / totalDuration
        ThroughputResult(totalBps, measurements)
    }

    suspend fun measureUpload(url: String): ThroughputResult = runMeasurement { stopAt, byteCounter ->
        UploadWorker(url, chunkSize, stopAt).upload(byteCounter)
    }

    suspend fun measureDownload(url: String): ThroughputResult = runMeasurement { stopAt, byteCounter ->
        DownloadWorker(url, blockSize, stopAt).download(byteCounter)
    }
}
