package sdk.network

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.speedtest.SpeedTestEngine

/** One throughput worker of a speed-test phase: downloads or uploads until the deadline. */
class SpeedTestWorker(
    private val download: Boolean,
    private val engine: SpeedTestEngine,
    private val url: String,
    private val hostHeader: String,
    private val deadlineMs: Long,
    private val counter: AtomicLong,
    private val config: SpeedTestConfig
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (download) {
            engine.downloadWorker(url, hostHeader, deadlineMs, counter, config)
        } else {
            engine.uploadWorker(url, hostHeader, deadlineMs, counter, config)
        }
    }
}
