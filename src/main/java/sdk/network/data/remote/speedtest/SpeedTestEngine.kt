/*
 * Runs network speed tests: it opens parallel HTTP download and upload streams that add their byte
 * counts to shared counters, times TCP connects to a latency host, and stores a finished result
 * with device, time and network details as a speed-test measurement in the local database. A full
 * run is started on the IO dispatcher and handed to SpeedTestRunnerCoroutine, which receives this
 * engine and calls back into its helpers. The helpers include thread-count and trimmed-mean maths,
 * latency probes, the throughput phase and the workers. The job and listener fields are shared
 * state that reset() cancels and clears.
 */
package sdk.network.data.remote.speedtest

import androidx.annotation.Keep
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.Socket
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import sdk.data.SpeedTestSample
import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.network.TcpConnectResult
import sdk.data.model.systemInfo.SystemInfo
import sdk.data.model.test.MeasurementPoint
import sdk.data.model.test.SpeedTestNode
import sdk.data.model.test.SpeedTestResult
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.DeviceInfoCollector
import sdk.network.IdentityManager
import sdk.network.PermissionCollector
import sdk.network.SpeedTestCoroutine
import sdk.network.SpeedTestRunnerCoroutine
import sdk.network.StandbyBucketProvider
import sdk.network.TrueTimeClock
import sdk.network.CrowdDatabaseHelper
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.remote.ping.TcpConnectClient
import sdk.network.repository.collectors.location.LocationCollector

/**
 * Holds the collaborators that a run and persistResult read from; some are public so the runner
 * coroutines, which receive this engine, can reach them.
 */
@Keep
class SpeedTestEngine(
    private val identityManager: IdentityManager,
    private val dbHelper: CrowdDatabaseHelper,
    val collectionManager: CollectionManager,
    private val hiveApi: HiveApi,
    val usageCollector: StandbyBucketProvider,
    private val permissionCollector: PermissionCollector,
    private val trueTimeCollector: TrueTimeClock,
    private val systemInfoCollector: DeviceInfoCollector,
    val locationCollector: LocationCollector
) {
    /**
     * Job of the test in progress, if any; reset() cancels it and sets it back to null.
     */
    var activeTestJob: Job? = null
    /**
     * Listener for the current run; reset() tells it the phase is IDLE and then drops it.
     */
    var currentListener: SpeedTestListener? = null

    companion object {
        private const val TAG = "SpeedTestEngine"


        private const val LATENCY_DELAY = 1_000

        @JvmStatic
        @Volatile
        var instance: SpeedTestEngine? = null

    }

    /**
     * One mebibyte of random bytes, made on first use and reused by every upload worker, so upload
     * payloads are never filled with zeros.
     */
    private val randomUploadBuffer: ByteArray by lazy {
        val buffer = ByteArray(1024 * 1024)
        Random.nextBytes(buffer)
        buffer
    }


    /**
     * Sets the headers and timeouts shared by download and upload: the Host header chosen by the
     * caller, a fixed browser User-Agent, keep-alive, and no-cache so caches are asked not to
     * answer from stored copies. Both connect and read timeouts are 5000 ms.
     */
    private fun applyStandardConfiguration(connection: HttpURLConnection, hostHeader: String) {
        connection.setRequestProperty("Host", hostHeader)
        connection.setRequestProperty(
            "User-Agent",
            "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Mobile Safari/537.36"
        )
        connection.setRequestProperty("Connection", "keep-alive")
        connection.setRequestProperty("Cache-Control", "no-cache")
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
    }

    /**
     * Cancels any running test and clears the listener; the finally block makes sure IDLE is still
     * sent and the listener still cleared if cancel throws.
     */
    fun reset() {
        try {
            activeTestJob?.cancel()
            activeTestJob = null
        } catch (_: Exception) {

        } finally {
            currentListener?.onPhaseChanged(SpeedTestPhase.IDLE)
            currentListener = null
        }
    }

    /**
     * Example: with 4 threads and a rate above the medium threshold but not the high one, the
     * result is 8. With 10 threads the same rate returns 10. With 20 threads, a high rate and
     * maxThreadCount 32, the result is 16, lower than now.
     */
    fun calculateThreadTarget(currentBps: Long, currentThreads: Int, config: SpeedTestConfig): Int {
        return when {
            // A high rate jumps straight to 16, capped at maxThreadCount. A medium rate lifts the
            // count to 8 only from below 8. Otherwise the current count is returned unchanged.
            currentBps > config.thresholdHighBps && currentThreads < config.maxThreadCount -> minOf(16, config.maxThreadCount)
            currentBps > config.thresholdMediumBps && currentThreads < 8 -> 8
            else -> currentThreads
        }
    }
    /**
     * Fewer than 5 slices give a plain average, or 0 when the list is empty. Otherwise only the
     * lowest 10% (rounded down) are dropped. Example: 10 slices gives trimCount 1, so the mean of
     * the 9 highest; 5 to 9 slices give trimCount 0, so nothing is dropped.
     */
    fun calculateTrimmedMean(slices: List<Long>): Long {
        if (slices.size < 5) return if (slices.isEmpty()) 0 else slices.average().toLong()

        val sorted = slices.sorted()
        val trimCount = (sorted.size * 0.1).toInt()
        return sorted.subList(trimCount, sorted.size).average().toLong()
    }

    @Throws(MalformedURLException::class)
    fun deriveNodeUrl(downloadUrl: String): URL {
        val url = URL(downloadUrl)
        return URL(url.protocol, url.host, url.port, "/node")
    }

    internal suspend fun runFullTest(
        config: SpeedTestConfig,
        origin: TestOrigin,
        listener: SpeedTestListener? = null
    ): SpeedTestResult? {
        return internalRunFullTest(config, origin, listener)
    }

    /**
     * Fetches the node description as JSON from the derived /node URL and parses it with Moshi. A
     * failed request or parse, or a null parse, gives a node with all fields null. A malformed URL
     * throws from deriveNodeUrl before the try and reaches the caller.
     */
    private suspend fun getServerLocation(urlString: String): SpeedTestNode = withContext(Dispatchers.IO) {
        val nodeUrl = deriveNodeUrl(urlString)

        try {
            val urlConnection = FirebasePerfUrlConnection.instrument(nodeUrl.openConnection()) as HttpURLConnection
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000


            val response = try {
                urlConnection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                urlConnection.disconnect()
            }
            Moshi.Builder().build().adapter(SpeedTestNode::class.java).fromJson(response)
                ?: SpeedTestNode(null, null, null, null)

        } catch (ioe: Exception) {
            SpeedTestNode(null, null, null, null)
        }
    }


    /**
     * Switches to the IO dispatcher and passes that coroutine scope to the runner, so work the
     * runner launches runs under this call and is cancelled with it.
     */
    private suspend fun internalRunFullTest(
        config: SpeedTestConfig,
        origin: TestOrigin,
        listener: SpeedTestListener? = null
    ): SpeedTestResult? {


        return withContext(Dispatchers.IO) { SpeedTestRunnerCoroutine(this@SpeedTestEngine, config, origin, listener).run(this) }
    }



    /** The network's public address and AS as the measurement API sees them; null when the call fails. */
    fun collectNetworkInfo(): NetworkInfo? = hiveApi.getNetworkInfo().getOrNull()

    /**
     * Returns the first address that DNS gives for the host. A null host or a failed lookup
     * returns null.
     */
    suspend fun resolveLatencyHostIp(latencyHost: String?): String? = withContext(Dispatchers.IO) {
        if (latencyHost == null) return@withContext null
        try {
            InetAddress.getByName(latencyHost).hostAddress
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Makes one connect to port 443 with a 2000 ms timeout and closes the socket at once. With no
     * resolved IP the host name is used, so the DNS lookup counts in the time. A refused or
     * timed-out connect returns null.
     */
    suspend fun getLatency(
        latencyHost: String,
        resolvedIp: String?
    ): Long? = withContext(Dispatchers.IO) {
        // Time a TCP handshake to the resolved address of the latency host
        val start = System.currentTimeMillis()
        try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(resolvedIp ?: latencyHost, 443), 2000)
            }
            System.currentTimeMillis() - start
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the speed-test settings from RemoteConfig and throws IllegalStateException if they
     * have not been fetched. Runs from here are always tagged FOREGROUND.
     */
    suspend fun runFullTest(listener: SpeedTestListener? = null): SpeedTestResult? {
        val config = RemoteConfig.getConfig()?.speedTestConfig
            ?: throw IllegalStateException("SpeedTestConfig is not available. Ensure RemoteConfig has been fetched.")
        return internalRunFullTest(config, TestOrigin.FOREGROUND, listener)
    }


    /**
     * Runs one direction of the throughput test inside a child coroutine scope, with
     * SpeedTestCoroutine as the block. The scope returns only after every coroutine it launched
     * has finished, and the Triple that block produces is returned.
     */
    suspend fun runThroughputPhase(
        isDownload: Boolean,
        targetUrl: String,
        hostHeader: String,
        config: SpeedTestConfig,
        listener: SpeedTestListener?,
        isLatencyExecuted: AtomicBoolean,
        latencyResolvedIp: String?
    ): Triple<Long, MutableList<MeasurementPoint>, MutableList<Long>> = coroutineScope(
        SpeedTestCoroutine(
            this@SpeedTestEngine,
            isDownload,
            latencyResolvedIp,
            targetUrl,
            config,
            listener,
            isLatencyExecuted,
            hostHeader
        )
    )

    /**
     * Streams one GET response until the deadline or end of stream, adding each read's byte count
     * to the shared counter so several workers can sum into it at once. The deadline is checked
     * only between reads, so a blocked read can run up to the 5000 ms read timeout past it. Errors
     * end the worker quietly; bytes already counted stay in the counter.
     */
    fun downloadWorker(
        urlStr: String,
        hostHeader: String,
        deadlineMs: Long,
        counter: AtomicLong,
        config: SpeedTestConfig
    ) {
        var connection: HttpURLConnection? = null
        try {
            connection = FirebasePerfUrlConnection.instrument(URL(urlStr).openConnection()) as HttpURLConnection
            if (connection is HttpsURLConnection) {
                // The certificate is checked against the Host header instead of the URL host
                connection.hostnameVerifier = HostnameVerifier { _, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostHeader, session)
                }
            }
            applyStandardConfiguration(connection, hostHeader)
            connection.setRequestProperty("Accept", "*/*")
            connection.inputStream.use { inputStream ->
                val buffer = ByteArray(config.bufferSize)
                while (System.currentTimeMillis() < deadlineMs) {
                    val read = inputStream.read(buffer)
                    if (read == -1) break
                    counter.addAndGet(read.toLong())
                }
            }
        } catch (e: Exception) {
            e.message
        } finally {
            connection?.disconnect()
        }
    }

    fun uploadWorker(
        urlStr: String,
        hostHeader: String,
        deadlineMs: Long,
        counter: AtomicLong,
        config: SpeedTestConfig
    ) {
        var connection: HttpURLConnection? = null
        try {
            connection = FirebasePerfUrlConnection.instrument(URL(urlStr).openConnection()) as HttpURLConnection
            if (connection is HttpsURLConnection) {
                // The certificate is checked against the Host header instead of the URL host
                connection.hostnameVerifier = HostnameVerifier { _, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostHeader, session)
                }
            }
            connection.doOutput = true
            connection.requestMethod = "POST"
            // Declares a 1073741824-byte body so the data is streamed in fixed-length mode; the
            // loop stops at the deadline, usually long before that many bytes are written.
            connection.setFixedLengthStreamingMode(1073741824)
            applyStandardConfiguration(connection, hostHeader)
            connection.setRequestProperty("Content-Type", "application/octet-stream")
            connection.outputStream.use { outputStream ->
                var offset = 0
                while (System.currentTimeMillis() < deadlineMs) {
                    // Each chunk is counted after write returns, so bytes still buffered by the
                    // connection are already in the total.
                    outputStream.write(randomUploadBuffer, offset, config.bufferSize)
                    counter.addAndGet(config.bufferSize.toLong())
                    // Walk through the random buffer so consecutive chunks differ
                    offset = (offset + config.bufferSize) % (randomUploadBuffer.size - config.bufferSize)
                }
                outputStream.flush()
            }
        } catch (e: Exception) {
            e.message
        } finally {
            connection?.disconnect()
        }
    }




    /**
     * Collects time, identity, permissions, system and app info, screen state and the server node,
     * then inserts one speed-test sample. Any exception, including a bad downloadUrl, drops the
     * sample without a signal to the caller.
     */
    suspend fun persistResult(
        result: SpeedTestResult,
        ispNetworkInfo: NetworkInfo?,
        connectivityTypeStart: ConnectivityType?,
        connectivityTypeEnd: ConnectivityType?,
        wiFiSnapshotStart: WiFiSnapshot?,
        wiFiSnapshotEnd: WiFiSnapshot?,
        mobileSnapshotStart: MobileSnapshot?,
        mobileSnapshotEnd: MobileSnapshot?,
        origin: TestOrigin,
        standbyBucket: StandbyBucket,
        locationSnapshot: LocationSnapshot?,
        downloadUrl: String
    ) {
        try {
            val trueTime: TrueTime = trueTimeCollector.fetchTrueTime()
            val instanceId: String = identityManager.getInstanceId()

            val permissions: MutableList<String> = PermissionCollector.getGrantedPermissions()
            val systemInfo: SystemInfo = DeviceInfoCollector.getSystemInfo()
            val appPackage: String? = DeviceInfoCollector.getGeneralInfo().installedPackage


            val isAppInForeground: Boolean? = StandbyBucketProvider.isInteractive2()
            // This is a network call on the IO dispatcher, so saving also waits on the node
            // request, which can take up to the 5000 ms timeouts.
            val node: SpeedTestNode? = getServerLocation(downloadUrl)

            val sample = SpeedTestSample(
                time = trueTime,
                instanceId = instanceId,
                standbyBucket = standbyBucket,
                grantedPermissions = permissions,
                appPackageName = appPackage,
                isScreenInteractive = isAppInForeground,
                systemInfo = systemInfo,
                speedTest = result,
                ispNetworkInfo = ispNetworkInfo,
                connectivityTypeStart = connectivityTypeStart,
                connectivityTypeEnd = connectivityTypeEnd,
                wiFiSnapshotStart = wiFiSnapshotStart,
                wiFiSnapshotEnd = wiFiSnapshotEnd,
                mobileSnapshotStart = mobileSnapshotStart,
                mobileSnapshotEnd = mobileSnapshotEnd,
                locationSnapshot = locationSnapshot,
                origin = origin,
                speedTestNode = node
            )


            // The sample is stored under MeasurementType.SPEED_TEST.
            dbHelper.insertMeasurement(MeasurementType.SPEED_TEST, sample)

        } catch (_: Exception) {

        }
    }

    /**
     * A null resolved IP returns a failure without any network traffic. Otherwise five TCP
     * connects to port 443 are tried, each with a 2000 ms timeout.
     */
    fun measureLatency(
        host: String,
        resolvedIp: String?
    ): TcpConnectResult {
        if (resolvedIp == null) {
            return TcpConnectResult(host, null, 443, false, error = "Latency host DNS resolution failed")
        }

        val pingClient = TcpConnectClient()
        val latPing = pingClient.performMultipleTcpPings(host, resolvedIp, port = 443, count = 5, timeoutMs = 2000)


        if (latPing.success) {
            return latPing
        }

        // The failure result carries port 443 and the ping's error text.
        return TcpConnectResult(host, null, 443, false, error = latPing.error)
    }







}
