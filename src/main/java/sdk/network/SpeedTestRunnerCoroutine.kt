/*
 * Runs one speed test from start to end and turns it into a SpeedTestResult, reporting phase
 * changes to an optional listener. run first registers its job and listener on the shared engine.
 * It then takes snapshots of location, connectivity, Wi-Fi, mobile, DNS servers and NAT IPs. Next
 * it checks DNS over HTTPS, measures latency, and runs download and then upload through the
 * engine. A DNS or latency failure returns an unsuccessful result early, and ensureActive calls
 * between phases end the flow once the scope is cancelled. Results are persisted only when at
 * least one direction succeeded and the connectivity type stayed the same.
 */
package sdk.network

import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.data.model.test.SpeedTestResult
import sdk.data.model.test.ThroughputStatus
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.model.PrivacyConfig
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.speedtest.SpeedTestEngine
import sdk.network.data.remote.speedtest.SpeedTestListener
import sdk.network.data.remote.speedtest.SpeedTestPhase

/**
 * Worker coroutine: runs the full test flow (location, DNS, latency, download, upload, persist).
 */
internal class SpeedTestRunnerCoroutine(
    private val engine: SpeedTestEngine,
    private val config: SpeedTestConfig,
    private val origin: TestOrigin,
    private val listener: SpeedTestListener?
) {
    /**
     * Returns null when the connectivity type changed during the test. Returns an unsuccessful
     * result on DNS failure, latency failure or any non-cancellation exception inside the inner
     * try. A fully failed throughput run returns its result without persisting it.
     */
    suspend fun run(scope: CoroutineScope): SpeedTestResult? {
        // Each run gets fresh flags, one per throughput phase, passed to runThroughputPhase as
        // isLatencyExecuted. Nothing in this method reads them afterwards.
        val downloadStop = AtomicBoolean(false)
        val uploadStop = AtomicBoolean(false)
        // The Job is null if the scope's context holds none. The outer finally resets both engine
        // fields on every exit, including exceptions and cancellation.
        engine.activeTestJob = scope.coroutineContext[Job]
        engine.currentListener = listener
        try {

        listener?.onPhaseChanged(SpeedTestPhase.IDLE)

        // Collect location and privacy config before starting the test
        val startLoc = engine.locationCollector.getLocationSnapshot()
        // Falls back to a default PrivacyConfig when the remote config or its privacy section is
        // null.
        val privacyConfig = RemoteConfig.getConfig()?.privacyConfig ?: PrivacyConfig()

        // Collect connectivity snapshots at start (compared with the end of the test)
        val connectivityStart = try {
            // A failed read becomes type NONE instead of aborting. Because the end snapshot uses
            // the same fallback, two failed reads compare equal and the result is kept.
            engine.collectionManager.getConnectivityInfo()
        } catch (e: Exception) {
            ConnectivityInfo(type = ConnectivityType.NONE)
        }
        // These calls sit outside the inner try, so an exception here leaves run instead of
        // becoming a failed result.
        val wifiStart = engine.collectionManager.collectWiFiInfo()
        val mobileStart = engine.collectionManager.collectMobileSnapshot()
        // Network info is only collected on Wi-Fi and is anonymized per the privacy config
        val networkInfo = if (connectivityStart.type == ConnectivityType.WIFI) {
            engine.collectNetworkInfo()?.let { NetworkInfoAnonymizer.anonymize(it, privacyConfig) }
        } else {
            null
        }

        // Capture DNS servers and NAT IPs
        val dnsServersAtStart = engine.collectionManager.getConnectivityCollector().getCurrentDnsServers()
        // Declared before the inner try so every failure result, including the generic catch, can
        // still report the NAT IPs.
        val natIpsAtStart = engine.collectionManager.getConnectivityCollector().getCurrentNatIps()

        try {
            // DNS resolution over HTTPS must succeed before testing
            val url = URL(config.downloadUrl)
            val uploadUrl = URL(config.uploadUrl)
            val dnsHost = url.host
            val dnsClient = sdk.network.data.remote.doh.DnsOverHttpClient()
            // Perform DoH on the IO dispatcher
            val dnsResult = withContext(Dispatchers.IO) {
                // Only IPv4 resolution of the download host is checked. The upload host is not
                // resolved at this step.
                dnsClient.resolve(host = dnsHost, version = sdk.network.data.remote.doh.IpVersion.V4)
            }
            // A DNS failure is marked by DNS_FAILED and latency 0. A latency failure is marked by
            // latency -1 and a null status. Neither case calls onTestFinished.
            if (!dnsResult.success) {
                listener?.onPhaseChanged(SpeedTestPhase.ERROR)
                // Return a DNS failure result without persisting it
                return SpeedTestResult(
                    latencyMs = 0L,
                    jitterMs = 0L,
                    downloadBps = 0L,
                    uploadBps = 0L,
                    isSuccess = false,
                    throughputStatus = ThroughputStatus.DNS_FAILED,
                    downloadSeries = emptyList(),
                    uploadSeries = emptyList(),
                    latencies = emptyList(),
                    osDefaultDnsServers = emptyList(),
                    natIp = natIpsAtStart
                )
            }
            scope.ensureActive()

            // Resolve the latency host's IP
            val resolvedLatencyHost = engine.resolveLatencyHostIp(config.latencyHost)

            // Latency (against resolved latency host)
            listener?.onPhaseChanged(SpeedTestPhase.LATENCY)
            // Both the configured host name and its resolved IP are passed, so the measurement can
            // target the address resolved just before.
            val latencyResult = engine.measureLatency(config.latencyHost, resolvedLatencyHost)
            if (!latencyResult.success) {
                listener?.onPhaseChanged(SpeedTestPhase.ERROR)
                return SpeedTestResult(
                    latencyMs = -1,
                    jitterMs = 0,
                    downloadBps = 0,
                    uploadBps = 0,
                    isSuccess = false,
                    throughputStatus = null,
                    downloadSeries = emptyList(),
                    uploadSeries = emptyList(),
                    latencies = emptyList(),
                    osDefaultDnsServers = emptyList(),
                    natIp = natIpsAtStart
                )
            }
            scope.ensureActive()

            // Download
            listener?.onPhaseChanged(SpeedTestPhase.DOWNLOAD)
            // The first value of the triple is stored as downloadBps. The third is stored as
            // dlTcpLatencies.
            val (downloadMs, downloadList, downloadDnsResult) = engine.runThroughputPhase(
                isDownload = true,
                targetUrl = config.downloadUrl,
                hostHeader = dnsHost,
                config = config,
                listener = listener,
                isLatencyExecuted = downloadStop,
                latencyResolvedIp = resolvedLatencyHost
            )
            scope.ensureActive()

            // Upload
            listener?.onPhaseChanged(SpeedTestPhase.UPLOAD)
            // Upload sends uploadUrl's host as the Host header but reuses the latency host IP
            // resolved for download.
            val (uploadMs, uploadList, uploadDnsResult) = engine.runThroughputPhase(
                isDownload = false,
                targetUrl = config.uploadUrl,
                hostHeader = uploadUrl.host,
                config = config,
                listener = listener,
                isLatencyExecuted = uploadStop,
                latencyResolvedIp = resolvedLatencyHost
            )

            // Connectivity/WiFi/Mobile snapshots at end of test
            val connectivityEnd = try {
                engine.collectionManager.getConnectivityInfo()
            } catch (e: Exception) {
                ConnectivityInfo(type = ConnectivityType.NONE)
            }
            val wifiEnd = engine.collectionManager.collectWiFiInfo()
            val mobileEnd = engine.collectionManager.collectMobileSnapshot()
            // Captured with the end snapshots and used only when the result is persisted.
            val bucket = StandbyBucketProvider.getStandbyBucket()

            // If both download and upload failed, don't persist anything
            val throughputStatus = when {
                // A value of zero or less counts as a failed direction. For example, download 0
                // and upload 5000000 gives UPLOAD_ONLY, while both positive gives BOTH_SUCCESS.
                downloadMs <= 0 || uploadMs <= 0 -> if (downloadMs > 0) ThroughputStatus.DOWNLOAD_ONLY else if (uploadMs > 0) ThroughputStatus.UPLOAD_ONLY else ThroughputStatus.FAILED
                else -> ThroughputStatus.BOTH_SUCCESS
            }
            // isSuccess is true here even when only one direction succeeded; throughputStatus
            // holds that detail. The DNS result is attached only on this path.
            val result = SpeedTestResult(
                latencyMs = latencyResult.avgMs,
                jitterMs = latencyResult.jitterMs,
                downloadBps = downloadMs,
                uploadBps = uploadMs,
                isSuccess = true,
                throughputStatus = throughputStatus,
                downloadSeries = downloadList,
                uploadSeries = uploadList,
                dnsMetrics = dnsResult,
                latencies = latencyResult.latencies,
                dlTcpLatencies = downloadDnsResult,
                ulTcpLatencies = uploadDnsResult,
                osDefaultDnsServers = dnsServersAtStart,
                natIp = natIpsAtStart
            )

            // If connectivity changed between start and end, discard
            if (connectivityStart.type != connectivityEnd.type) {
                // Checked before persisting, so a run that moved from WIFI to NONE returns null
                // without the COMPLETED phase or onTestFinished.
                return null
            }
            // Both DOWNLOAD_ONLY and UPLOAD_ONLY are persisted, together with the start and end
            // snapshots and the start location.
            if (result.throughputStatus != ThroughputStatus.FAILED) {
                // Persist test results
                engine.persistResult(
                    result = result,
                    ispNetworkInfo = networkInfo,
                    connectivityTypeStart = connectivityStart.type,
                    connectivityTypeEnd = connectivityEnd.type,
                    wiFiSnapshotStart = wifiStart,
                    wiFiSnapshotEnd = wifiEnd,
                    mobileSnapshotStart = mobileStart,
                    mobileSnapshotEnd = mobileEnd,
                    origin = origin,
                    standbyBucket = bucket,
                    locationSnapshot = startLoc,
                    downloadUrl = config.downloadUrl
                )
            } else {
                // If fully failed, do not persist; return the result
                return result
            }
            // Reached only after persistence, so listeners hear COMPLETED and onTestFinished just
            // for stored results.
            listener?.onPhaseChanged(SpeedTestPhase.COMPLETED)
            listener?.onTestFinished(result)
            return result
        } catch (e: CancellationException) {
            // Clean up but rethrow to respect cooperative cancellation
            throw e
        } catch (e: Exception) {
            // Here both latency and jitter are -1, and no ERROR phase is signalled to the
            // listener.
            return SpeedTestResult(
                latencyMs = -1,
                jitterMs = -1,
                downloadBps = 0,
                uploadBps = 0,
                isSuccess = false,
                throughputStatus = null,
                downloadSeries = emptyList(),
                uploadSeries = emptyList(),
                latencies = emptyList(),
                osDefaultDnsServers = emptyList(),
                natIp = natIpsAtStart
            )
        }
        } finally {
            // Clearing both fields keeps the engine from pointing at a finished job or listener
            // once run returns or throws.
            engine.activeTestJob = null
            engine.currentListener = null
        }
    }
}
