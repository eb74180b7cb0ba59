package sdk.network.data.manager

import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.PowerManager
import androidx.annotation.Keep
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import com.ironsource.adqualitysdk.sdk.resolver.nb
import com.moloco.sdk.internal.publisher.d0
import io.bidmachine.a1
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sdk.data.MultiLatencyTestSample
import sdk.data.enums.MeasurementType
import sdk.data.enums.TestOrigin
import sdk.data.enums.Trusted
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.data.model.network.NetworkInfo
import sdk.data.model.stats.TestExecutionResult
import sdk.data.model.test.MultiLatencyTestResult
import sdk.data.model.test.ThroughputStatus
import sdk.data.model.time.TrueTime
import sdk.network.CrowdDatabaseHelper
import sdk.network.DeviceActivityState
import sdk.network.DeviceInfoCollector
import sdk.network.IdentityManager
import sdk.network.MultiLatencyTestEngine
import sdk.network.PermissionCollector
import sdk.network.RampQuota
import sdk.network.RepositoryHolder
import sdk.network.StandbyBucketProvider
import sdk.network.StatsRecorder
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.model.PrivacyConfig
import sdk.network.data.remote.speedtest.SpeedTestConfig

/**
 * TestManager - Orchestrates measurement test execution
 *
 * This class is responsible for:
 * - Checking if tests should be executed (interval, quota, prerequisites)
 * - Executing different types of measurement tests (Speed Test, Multi-Latency, Web Browsing)
 * - Tracking test execution statistics
 * - Saving multi-latency test results through CrowdDatabaseHelper
 *
 * ## Key Concepts:
 * - Frequency (Interval-based): Controls when tests can be executed based on time elapsed
 * - Ramp-Up Quota (Monthly-based): Controls how many tests can be executed per 30-day ramp-up period
 */
@Keep
class TestManager(
    private val appContext: Context,
    private val p3SharedPrefs: RepositoryHolder,

    // Managers/Helpers
    private val collectionManager: CollectionManager,
    private val identityManager: IdentityManager,
    private val dbHelper: CrowdDatabaseHelper,

    // Collectors/utilities
    private val usageCollector: StandbyBucketProvider,
    private val permissionCollector: PermissionCollector,
    private val systemInfoCollector: DeviceInfoCollector,

    // Stats
    private val statsCollector: StatsRecorder
) {

    private val TAG = "TestManager"
    
    // Constants
    private val ONE_DAY_MS = 24L * 60L * 60L * 1000L
    /**
     * ONE_DAY_MS is a Long, so the product is computed in Long: 30 × 86,400,000 = 2,592,000,000,
     * which is larger than Int.MAX_VALUE.
     */
    private val THIRTY_DAYS_MS = 30 * ONE_DAY_MS

    /**
     * Check common pre-execution constraints that apply to ALL test types
     * (Speed Tests, Web Browsing Tests, Multi-Latency Tests).
     *
     * Checks performed:
     * 1. VPN active
     * 2. Time not trusted
     * 3. Missing location data
     * 4. Mock location detected
     * 5. Location does not satisfy config requirements (age, accuracy)
     * 6. Screen off for SpeedTest/WebBrowsing
     * 7. Multi-latency with screen off: only if activity detected within configured time window
     *
     * @param trueTime The current true time
     * @param testType The type of test being performed (for statistics tracking)
     * @param interactiveState The current interactive state
     * @return true if all constraints are satisfied, false otherwise
     */
    private fun checkCommonPreExecutionConstraints(
        trueTime: TrueTime,
        testType: MeasurementType,
        interactiveState: Boolean?
    ): Boolean {
        // Check 1: VPN active
        val connMgr = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connMgr.activeNetwork
        val caps = activeNetwork?.let { connMgr.getNetworkCapabilities(it) }
        // No active network, or no capabilities for it, yields false, so the VPN check passes when
        // the network cannot be inspected.
        val vpnActive = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

        if (vpnActive) {
            // The checks run in a fixed order and stop at the first failure, so only one skip
            // reason is recorded per call. Reordering them changes which reason the statistics
            // show.
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.VPN_ACTIVE)
            return false
        }

        // Check 2: True time not trusted
        if (trueTime.trusted == Trusted.NOT_TRUSTED) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_NOT_TRUSTED)
            return false
        }

        // Check 3: Missing location data
        val locationSnapshot = collectionManager.getLocationCollector().locationSnapshot
        if (locationSnapshot == null) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_LOCATION)
            return false
        }

        val locationAgeMs = locationSnapshot.ageMillis
        val isMockLocation = locationSnapshot.isMock
        val accuracy = locationSnapshot.accuracy

        // Check 4: Mock location detected
        if (isMockLocation == true) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_MOCK_LOCATION)
            return false
        }

        // Check 5: Location does not satisfy config requirements
        val config = RemoteConfig.getConfig()
        val locationConfig = config?.locationConfig
        // The defaults of 5000 ms and 100 m apply whenever the config, its locationConfig or the
        // field itself is null.
        val maxLocationAgeMs = locationConfig?.maxLocationAgeMs ?: 5000L
        val maxAccuracyMeters = locationConfig?.maxAccuracyMeters ?: 100.0f

        // The comparison is strict. With the default of 5000 ms, a fix exactly 5000 ms old passes
        // and one 5001 ms old is skipped.
        if (locationAgeMs > maxLocationAgeMs) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_LOCATION_MAX_AGE)
            return false
        }
        // A missing accuracy value is treated as insufficient accuracy
        if (accuracy == null || accuracy > maxAccuracyMeters) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_LOCATION_MAX_ACCURACY)
            return false
        }

        /**
         * Check 6: Screen off skips SpeedTest and WebBrowsing.
         * Multi-Latency tests may run with the screen off, but only if the mobile snapshot
         * (collectionManager.getMobileCollector()) is not older than the configured time window.
         */
        if (interactiveState == false) {
            // A null interactiveState skips this block entirely, so an unknown state is treated
            // like screen on.
            when (testType) {
                MeasurementType.SPEED_TEST, MeasurementType.WEB_BROWSING -> {
                    statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_SCREEN_OFF)
                    return false
                }
                MeasurementType.MULTI_LATENCY_TEST -> {
                    val mobileAgeMs = collectionManager.getMobileCollector().getMobileSnapshot().ageMillis ?: Long.MAX_VALUE
                    val sharedConfig = RemoteConfig.getConfig()?.sharedConfig
                    val maxScreenOffAgeMs = sharedConfig?.maxScreenOffAge ?: 10 * 60 * 1000L
                    // A negative maxScreenOffAge turns this age gate off, so screen-off
                    // multi-latency runs are always allowed. A null snapshot age becomes
                    // Long.MAX_VALUE, which fails any non-negative limit. Example with the default
                    // of 600,000 ms: a snapshot 9 minutes old passes, and one 11 minutes old is
                    // skipped.
                    if (0L <= maxScreenOffAgeMs && maxScreenOffAgeMs < mobileAgeMs) {
                        statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_SCREEN_OFF)
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Helper method to record test statistics
     *
     * @param testType The type of test
     * @param trueTime The true time when the test was executed
     * @param result The result of the test execution
     */
    private fun logExecution(testType: MeasurementType, trueTime: TrueTime, result: TestExecutionResult) {
        statsCollector.recordTestExecution(testType, trueTime, result)
    }

    /**
     * Persist multi-latency test result
     *
     * After test execution completes, this method:
     * - Collects the collector snapshots (Mobile, WiFi, Connectivity, System Info, Location)
     * - Adds multi-latency test results and network info
     * - Inserts a single record using CrowdDatabaseHelper.insertMeasurement()
     *
     * @param result The complete multi-latency test result
     * @param trueTime The exact test execution time
     * @param isp The ISP network info
     * @param interactiveState The current interactive state
     */
    private fun persistMultiLatencyTestResult(
        result: MultiLatencyTestResult,
        trueTime: TrueTime,
        isp: NetworkInfo?,
        interactiveState: Boolean?
    ) {
        // The snapshots are read after the test has finished, so they describe the device at
        // completion. The location snapshot stored here may differ from the one checked before the
        // test.
        try {
            // Get batteryOptimizationBucket
            val batteryOptimizationBucket = StandbyBucketProvider.getStandbyBucket()

            // Get instance ID once
            val id = identityManager.getInstanceId()

            // Get granted permissions using collector
            val permissions = PermissionCollector.getGrantedPermissions()

            // Get app package name using collector
            val appPkg = DeviceInfoCollector.getGeneralInfo().appPackageName

            // Capture the collector snapshots
            val mobileSnapshot = collectionManager.getMobileCollector().mobileSnapshot
            val wifiSnapshot = collectionManager.getWiFiCollector().wiFiSnapshot
            val connectivityInfo = collectionManager.getConnectivityCollector().currentConnectivityInfo
            val connectivityType = connectivityInfo.type
            val locationSnapshot = collectionManager.getLocationCollector().locationSnapshot

            // Create sample with collector snapshot data + multiLatency-specific data
            val sample = MultiLatencyTestSample(
                timestamp = trueTime,
                id = id,
                lastBatteryOptimizationBucket = batteryOptimizationBucket,
                permissions = permissions,
                appPkg = appPkg,
                interactiveState = interactiveState,
                mobileSnapshot = mobileSnapshot,
                wifiSnapshot = wifiSnapshot,
                connectivityType = connectivityType,
                locationSnapshot = locationSnapshot,
                testResult = result,
                isp = isp
            )

            // Insert using helper
            dbHelper.insertMeasurement(MeasurementType.MULTI_LATENCY_TEST, sample)

        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Generic helper to validate quota for tests with monthly tracking.
     *
     * Tracks month windows via monthStart; within a window, RampQuota decides
     * based on the current count, the maximum and the firstRun timestamp.
     *
     * @param maxMonthlyExecutions Maximum executions allowed per month (from remote config)
     * @param currentMonthlyCount Current count of executions in this month window
     * @param monthStartTimestamp Start timestamp of the current month window (milliseconds, 0 if not set) - tracked separately for each platform (mobile/Wi-Fi) and test type (Background Speed Test, Periodic Web Browsing)
     * @param setMonthStart Callback to set the month start timestamp when starting a new month window
     * @param setMonthCount Callback to set the monthly count when resetting
     * @param trueTime The current true time
     * @param testType The type of test (for statistics tracking)
     * @param firstRun First run timestamp in milliseconds (0 if not set)
     * @return true if execution is allowed, false otherwise
     */
    private fun shouldExecuteBasedOnQuota(
        maxMonthlyExecutions: Int,
        currentMonthlyCount: Int,
        monthStartTimestamp: Long,
        setMonthStart: (Long) -> Unit,
        setMonthCount: (Int) -> Unit,
        trueTime: TrueTime,
        testType: MeasurementType,
        firstRun: Long
    ): Boolean {
        val currentTime = trueTime.timestamp

        // A zero or negative maximum means the test is off for this platform. It is recorded as
        // SKIPPED_NO_CONFIG, which keeps it distinct from a full quota.
        if (maxMonthlyExecutions <= 0) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return false
        }

        // The hard cap applies only within an unexpired window, so this SKIPPED_QUOTA is recorded
        // without writing the month start.
        if (currentMonthlyCount >= maxMonthlyExecutions && monthStartTimestamp != 0L &&
            (currentTime - monthStartTimestamp) < THIRTY_DAYS_MS) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_QUOTA)
            return false
        }
        
        // Initialize or check if 30-day window expired
        val needsNewMonth = monthStartTimestamp == 0L || (currentTime - monthStartTimestamp) >= THIRTY_DAYS_MS

        // A new window writes the month start and a zero count through the callbacks before the
        // test runs, so the reset stays even when a later gate or the test itself fails. The first
        // call in a window is always allowed without consulting RampQuota. Later calls are allowed
        // only while RampQuota.remaining(currentMonthlyCount) is above 0; otherwise SKIPPED_QUOTA
        // is recorded.
        return if (needsNewMonth) {
            // New month - reset count and start new window
            setMonthStart(currentTime)
            setMonthCount(0)
            true
        } else {
            // Within current month window - use RampQuota for all checks
            val quota = RampQuota(
                nowMs = currentTime,
                maxMonthlyExecutions = maxMonthlyExecutions,
                firstRun = firstRun
            )

            // Check remaining quota: count 0, 1, 2... (0 remaining = blocked, >0 = allowed)
            if (quota.remaining(currentMonthlyCount) > 0) {
                return true
            }

            // If we reach here, either the time window blocks it, or the quota is full.
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_QUOTA)
            false
        }
    }

    /**
     * Set the background speed test first run timestamp for a specific platform
     * @param p3SharedPrefs The preferences holder
     * @param isMobile True for mobile platform, false for WiFi platform
     * @param trueTime The current true time
     */
    private fun updateFirstRun(
        p3SharedPrefs: RepositoryHolder,
        isMobile: Boolean,
        trueTime: TrueTime
    ) {
        if (isMobile) {
            // The stored first-run time is replaced when it is unset or when it lies more than 30
            // days after the current time. Example: a stored value of now + 31 days is reset to
            // now, while now + 29 days or any past value is kept. In every other case an existing
            // value is never moved.
            if (q.q(p3SharedPrefs.repository, "bg_speedtest_mobile_first_start", 0L) == 0L ||
                (q.q(p3SharedPrefs.repository, "bg_speedtest_mobile_first_start", 0L) - THIRTY_DAYS_MS)
                > trueTime.timestamp
            )
            {
                q.u(
                    p3SharedPrefs.repository,
                    "bg_speedtest_mobile_first_start",
                    trueTime.timestamp
                )
            }
        } else {
            if (q.q(p3SharedPrefs.repository, "bg_speedtest_wifi_first_start", 0L) == 0L ||
                (q.q(p3SharedPrefs.repository, "bg_speedtest_wifi_first_start", 0L) - THIRTY_DAYS_MS)
                > trueTime.timestamp
            )
            {
                q.u(
                    p3SharedPrefs.repository,
                    "bg_speedtest_wifi_first_start",
                    trueTime.timestamp
                )
            }
        }

    }

    /**
     * Set the first run timestamp for WebBrowsing test for a specific platform
     * @param isMobile True for mobile platform, false for WiFi platform
     */
    private fun updateWebBrowsingFirstRun(isMobile: Boolean, trueTime: TrueTime) {
        if (isMobile) {
            // This applies the same rule as updateFirstRun, using the web browsing keys.
            if (q.q(p3SharedPrefs.repository, "bg_web_browsing_mobile_first_start", 0L) == 0L ||
                q.q(p3SharedPrefs.repository, "bg_web_browsing_mobile_first_start", 0L) - THIRTY_DAYS_MS > trueTime.timestamp) {
                q.u(
                    p3SharedPrefs.repository,
                    "bg_web_browsing_mobile_first_start",
                    trueTime.timestamp
                )
            }
        } else {
            if (q.q(p3SharedPrefs.repository, "bg_web_browsing_wifi_first_start", 0L) == 0L ||
                q.q(p3SharedPrefs.repository, "bg_web_browsing_wifi_first_start", 0L) - THIRTY_DAYS_MS > trueTime.timestamp) {
                q.u(
                    p3SharedPrefs.repository,
                    "bg_web_browsing_wifi_first_start",
                    trueTime.timestamp
                )
            }
        }
    }

    /**
     * Performs a background Speed Test using RemoteConfig configuration
     *
     * @param trueTime The exact test execution time
     * @return true if test was executed, false otherwise
     */
    suspend fun performBackgroundSpeedTest(trueTime: TrueTime): Boolean {
        val testType = MeasurementType.SPEED_TEST
        val currentTimestamp = trueTime.timestamp

        // SpeedTest must be measured over Wi-Fi or Mobile connections only
        val connectivityInfo = try {
            collectionManager.getConnectivityInfo()
        } catch (e: Exception) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY)
            return false
        }
        // Every per-platform key below is chosen by isMobile alone, so a Wi-Fi connection always
        // uses the wifi keys.
        val isMobile = connectivityInfo.type == ConnectivityType.MOBILE
        val isWifi = connectivityInfo.type == ConnectivityType.WIFI

        if (!isMobile && !isWifi) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_WIFI_OR_MOBILE)
            return false
        }

        val config = RemoteConfig.getConfig()
        val speedTestConfig = config?.speedTestBackgroundConfig

        if (speedTestConfig == null) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return false
        }

        // The config check runs first, so a missing background config is recorded as
        // SKIPPED_NO_CONFIG even when a VPN or screen-off condition would also apply.
        val passed = checkCommonPreExecutionConstraints(
            trueTime = trueTime,
            testType = testType,
            interactiveState = StandbyBucketProvider.isInteractive2()
        )
        if (!passed) return false

        val maxMonthlyExecutions = if (isMobile) speedTestConfig.maximumExecutionPerMonthMobile else speedTestConfig.maximumExecutionPerMonthWiFi
        // Counts are stored as Long and narrowed with toInt().
        val monthCount =
            if (isMobile) q.q(p3SharedPrefs.repository, "bg_speed_test_count_mobile", 0L).toInt()
            else q.q(p3SharedPrefs.repository, "bg_speed_test_count_wifi", 0L).toInt()
        val monthStart =
            if (isMobile) q.q(p3SharedPrefs.repository, "bg_speed_test_month_start_mobile", 0L)
            else q.q(p3SharedPrefs.repository, "bg_speed_test_month_start_wifi", 0L)
        val setMonthCount: (Int) -> Unit = if (isMobile) { count -> q.u(p3SharedPrefs.repository, "bg_speed_test_count_mobile", count.toLong()) } else { count -> q.u(p3SharedPrefs.repository, "bg_speed_test_count_wifi", count.toLong()) }
        val setMonthStart: (Long) -> Unit = if (isMobile) { time -> q.u(p3SharedPrefs.repository, "bg_speed_test_month_start_mobile", time) } else { time -> q.u(p3SharedPrefs.repository, "bg_speed_test_month_start_wifi", time) }
        val storedFirstRun = if (isMobile) q.q(p3SharedPrefs.repository, "bg_speedtest_mobile_first_start", 0L)
        else q.q(p3SharedPrefs.repository, "bg_speedtest_wifi_first_start", 0L)
        if (!shouldExecuteBasedOnQuota(
                maxMonthlyExecutions = maxMonthlyExecutions,
                currentMonthlyCount = monthCount,
                monthStartTimestamp = monthStart,
                setMonthStart = setMonthStart,
                setMonthCount = setMonthCount,
                trueTime = trueTime,
                testType = testType,
                firstRun = storedFirstRun
            )
        ) return false
        // The count is read again from storage instead of reusing monthCount, because
        // shouldExecuteBasedOnQuota may have just reset the stored count to 0 when a new 30-day
        // window started. Example: a stored count of 7 in an expired window is reset to 0, so a
        // success stores 1, not 8.
        var monthlyCount = if (isMobile) q.q(p3SharedPrefs.repository, "bg_speed_test_count_mobile", 0L).toInt()
        else q.q(p3SharedPrefs.repository, "bg_speed_test_count_wifi", 0L).toInt()

        val engine = kotlin.math.a.k(appContext)
        val mappedConfig = SpeedTestConfig(
            downloadUrl = speedTestConfig.downloadUrl,
            uploadUrl = speedTestConfig.uploadUrl,
            latencyHost = speedTestConfig.latencyHost,
            durationMs = speedTestConfig.durationMs,
            warmUpMs = speedTestConfig.warmUpMs,
            initialThreadCount = speedTestConfig.initialThreadCount,
            maxThreadCount = speedTestConfig.maxThreadCount,
            bufferSize = speedTestConfig.bufferSize,
            updateIntervalMs = speedTestConfig.updateIntervalMs,
            thresholdMediumBps = speedTestConfig.thresholdMediumBps,
            thresholdHighBps = speedTestConfig.thresholdHighBps
        )
        
        // DAU throttle gate: skip heavy HTTP test when in SLEEP state
        if (config?.dauThrottleState == DeviceActivityState.SLEEP) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_DAU_THROTTLE_SLEEP)
            return false
        }
        
        try {
            val data = engine.runFullTest(mappedConfig, TestOrigin.BACKGROUND)
            // A null result from runFullTest is recorded as the connectivity type having changed,
            // not as an execution failure.
            if (data == null) {
                statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY_TYPE_CHANGED)
                return false
            }

            // Check if DNS failed - DNS failures should not be counted toward quota
            if (data.throughputStatus == ThroughputStatus.DNS_FAILED) {
                statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.FAILED_DNS)
                return false
            }

            // Check if test failed - failed tests should not be counted toward quota
            if (data.throughputStatus == ThroughputStatus.FAILED) {
                statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
                return false
            }

            // Test succeeded - increment count
            monthlyCount += 1
            setMonthCount(monthlyCount)

            q.u(p3SharedPrefs.repository, "last_background_speed_test_time", currentTimestamp)

            // Store first run timestamp for this platform (if not already set)
            updateFirstRun(
                p3SharedPrefs = p3SharedPrefs,
                isMobile = isMobile,
                trueTime = trueTime
            )

            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SUCCESS)
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception from the engine, or from the counter and timestamp writes that
            // follow it, lands here as FAILED_EXECUTION. A write that already completed before the
            // exception is not undone.
            logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
            return false
        }
    }

    /**
     * Perform multi-latency test
     */
    suspend fun performMultiLatencyTest(trueTime: TrueTime) {
        val testType = MeasurementType.MULTI_LATENCY_TEST
        val currentTimestamp = trueTime.timestamp

        // ========== CHECKS (Config, Interval) ==========

        // Check configuration availability FIRST
        val config = RemoteConfig.getConfig()
        val multiLatencyConfig = config?.multiLatencyTestConfig

        // An empty block list is treated as missing config, because blocks.random() below throws
        // NoSuchElementException on an empty list.
        if (multiLatencyConfig == null || multiLatencyConfig.blocks.isEmpty()) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return
        }

        if (multiLatencyConfig.executionIntervalMinutes == 0) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_NOT_ENABLED)
            return
        }

        // Check interval since last execution
        val intervalMs = multiLatencyConfig.executionIntervalMinutes * 60 * 1000L
        val lastTestTime = q.q(p3SharedPrefs.repository, "last_multi_latency_test_time", 0L)
        val nextTestTime = lastTestTime + intervalMs
        // The last-run time is written only after a successful run, so a failed or skipped run is
        // retried on the next call without waiting out the interval.
        if (currentTimestamp < nextTestTime) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_INTERVAL)
            return
        }

        // ========== Common Checks (VPN, True Time, Location, Mock, Location Config, Screen Off) ==========
        val interactiveState = StandbyBucketProvider.isInteractive2()
        val passed = checkCommonPreExecutionConstraints(
            trueTime = trueTime,
            testType = testType,
            interactiveState = interactiveState
        )
        if (!passed) return

        // ========== MULTI-LATENCY TEST EXECUTION ==========

        // Get ISP info if WiFi is connected
        val cfg = RemoteConfig.getConfig()
        val privacyConfig = cfg?.privacyConfig ?: PrivacyConfig()
        val connInfo = try {
            collectionManager.getConnectivityInfo()
        } catch (e: Exception) {
            // Unlike the speed and web browsing tests, a connectivity failure does not abort here.
            // It only means no ISP lookup is made.
            ConnectivityInfo(type = ConnectivityType.NONE)
        }
        val isp = if (connInfo.type == ConnectivityType.WIFI) {
            d0.g { }?.let { ipInfo ->
                a1.c(
                    ipInfo,
                    privacyConfig
                )
            }
        } else null

        // DAU throttle gate: skip heavy HTTP test when in SLEEP state
        val throttledConfig = RemoteConfig.getConfig()
        if (throttledConfig?.dauThrottleState == DeviceActivityState.SLEEP) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_DAU_THROTTLE_SLEEP)
            return
        }

        // Execute multi-latency tests
        val engine = MultiLatencyTestEngine()
        try {
            // Pick a random block config
            val selectedBlockConfig = multiLatencyConfig.blocks.random()
            
            // Host tracing runs on Dispatchers.IO, and the caller's dispatcher resumes afterwards
            // for persistence and statistics.
            val result = withContext(Dispatchers.IO) {
                engine.traceMultiLatencyHosts(selectedBlockConfig.hosts, collectionManager)
            }

            // Persist result
            persistMultiLatencyTestResult(result, trueTime, isp, interactiveState)

            // Update last execution time
            q.u(p3SharedPrefs.repository, "last_multi_latency_test_time", currentTimestamp)
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SUCCESS)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
        }
    }

    /**
     * Performs a web browsing test using RemoteConfig configuration
     *
     * @param trueTime The exact test execution time
     * @return true if test was executed, false otherwise
     */
    suspend fun performWebBrowsingTest(trueTime: TrueTime): Boolean {
        val testType = MeasurementType.WEB_BROWSING
        val currentTimestamp = trueTime.timestamp

        // ========== CHECKS (Config) ==========

        // Check configuration availability FIRST
        val config = RemoteConfig.getConfig()
        val webBrowsingConfig = config?.webBrowsingConfig

        // Feed gating: require a non-deleted block with at least one non-blank targetUrl
        val candidateBlocks = webBrowsingConfig?.blocks?.asSequence()
            ?.filter { !it.deleted }
            ?.filter { blk -> blk.targetUrls.any { it.url.isNotBlank() } }
            ?.toList()
        // The null check on webBrowsingConfig also lets the compiler treat it as non-null for the
        // quota fields below.
        if (webBrowsingConfig == null || candidateBlocks.isNullOrEmpty()) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return false
        }

        // ========== Connectivity check (WebBrowsing-specific) ==========

        val connectivityInfo = try {
            collectionManager.getConnectivityInfo()
        } catch (e: Exception) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY)
            return false
        }

        val isMobile = connectivityInfo.type == ConnectivityType.MOBILE
        val isWifi = connectivityInfo.type == ConnectivityType.WIFI

        // Web Browsing tests require at least one connection (WiFi or Mobile)
        if (!isMobile && !isWifi) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_WIFI_OR_MOBILE)
            return false
        }

        // ========== Common Pre-Execution Checks (VPN, True Time, Location, Mock, Location Config, Screen Off) ==========
        val interactiveState = StandbyBucketProvider.isInteractive2()
        val passed = checkCommonPreExecutionConstraints(
            trueTime = trueTime,
            testType = testType,
            interactiveState = interactiveState
        )
        if (!passed) return false

        // ========== CHECKS (Per-platform Ramp-Up Quota) ==========

        val maxMonthlyExecutions: Int
        val monthCount: Int
        val monthStart: Long

        if (isMobile) {
            maxMonthlyExecutions = webBrowsingConfig.maximumExecutionPerMonthMobile
            monthCount = q.q(p3SharedPrefs.repository, "bg_web_browsing_count_mobile", 0L).toInt()
            monthStart = q.q(p3SharedPrefs.repository, "bg_web_browsing_month_start_mobile", 0L)
        } else {
            maxMonthlyExecutions = webBrowsingConfig.maximumExecutionPerMonthWiFi
            monthCount = q.q(p3SharedPrefs.repository, "bg_web_browsing_count_wifi", 0L).toInt()
            monthStart = q.q(p3SharedPrefs.repository, "bg_web_browsing_month_start_wifi", 0L)
        }
        val setMonthCount: (Int) -> Unit = if (isMobile) { count -> q.u(p3SharedPrefs.repository, "bg_web_browsing_count_mobile", count.toLong()) } else { count -> q.u(p3SharedPrefs.repository, "bg_web_browsing_count_wifi", count.toLong()) }
        val setMonthStart: (Long) -> Unit = if (isMobile) { time -> q.u(p3SharedPrefs.repository, "bg_web_browsing_month_start_mobile", time) } else { time -> q.u(p3SharedPrefs.repository, "bg_web_browsing_month_start_wifi", time) }
        val storedFirstRun = if (isMobile) {
            q.q(p3SharedPrefs.repository, "bg_web_browsing_mobile_first_start", 0L)
        } else {
            q.q(p3SharedPrefs.repository, "bg_web_browsing_wifi_first_start", 0L)
        }
        val shouldExecuteMonthly = shouldExecuteBasedOnQuota(
            maxMonthlyExecutions = maxMonthlyExecutions,
            currentMonthlyCount = monthCount,
            monthStartTimestamp = monthStart,
            setMonthStart = setMonthStart,
            setMonthCount = setMonthCount,
            trueTime = trueTime,
            testType = testType,
            firstRun = storedFirstRun
        )
        if (!shouldExecuteMonthly) return false

        // Get current monthly count for later increment
        var currentMonthCount = if (isMobile) {
            // For the same reason as in the speed test path, the quota check may have reset the
            // stored count, so it is read again here.
            q.q(p3SharedPrefs.repository, "bg_web_browsing_count_mobile", 0L).toInt()
        } else {
            q.q(p3SharedPrefs.repository, "bg_web_browsing_count_wifi", 0L).toInt()
        }

        // Get ISP info if WiFi is connected
        val cfg = RemoteConfig.getConfig()
        val pc = cfg?.privacyConfig ?: PrivacyConfig()
        val ispInfo = if (connectivityInfo.type == ConnectivityType.WIFI) {
            d0.g { }?.let { ipInfo ->
                a1.c(
                    ipInfo,
                    pc
                )
            }
        } else null

        // DAU throttle gate: skip heavy HTTP test when in SLEEP state
        val pcfgWeb = RemoteConfig.getConfig()
        if (pcfgWeb?.dauThrottleState == DeviceActivityState.SLEEP) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SKIPPED_DAU_THROTTLE_SLEEP)
            return false
        }

        // ---- Prepare reusable context objects for engine ----
        val identityManager = kotlin.math.a.d(appContext)
        val dbHelper = CrowdDatabaseHelper.getInstance(appContext)
            val collectionManager = kotlin.math.a.a(appContext)
           // The StandbyBucketProvider fields are set only while its appContext is null, so the
           // first caller's values stay in place for later runs.
           if (StandbyBucketProvider.appContext == null) {
                StandbyBucketProvider.appContext = appContext
                StandbyBucketProvider.usageStatsManager = appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                StandbyBucketProvider.powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                }
        kotlin.math.a.i(appContext)
            DeviceInfoCollector.init(appContext)
        val webBrowsingEngine = nb(appContext, identityManager, dbHelper, collectionManager)

        // Resolve location-based url override for a randomly picked candidate block
        var blockConfig = candidateBlocks.random()
        // The this. prefix is required: the local collectionManager declared above shadows the
        // constructor property, and this keeps the location read on the same collector that
        // checkCommonPreExecutionConstraints used.
        val locationSnapshot = this.collectionManager.getLocationCollector().locationSnapshot
        val countryCode = locationSnapshot?.countryCode?.uppercase()
        // Country codes are compared case-insensitively through uppercase(), which uses the
        // invariant locale. The first matching key wins and its blank URLs are dropped. If no URLs
        // remain, the block keeps its own targetUrls. Example: a location code of "de" matches the
        // key "De".
        if (countryCode != null && blockConfig.countryUrlOverrides.isNotEmpty()) {
            val override = blockConfig.countryUrlOverrides.entries.firstOrNull { it.key.uppercase() == countryCode }?.value?.filter { it.url.isNotBlank() }
            if (!override.isNullOrEmpty()) {
                blockConfig = blockConfig.copy(targetUrls = override)
            }
        }

        try {
            // Only the first emission of the flow is used. A flow that completes without emitting
            // makes first() throw NoSuchElementException, which the catch records as
            // FAILED_EXECUTION.
            val results = webBrowsingFlow(
                engine = webBrowsingEngine,
                blockConfig = blockConfig,
                runDetectionStartTs = trueTime,
                ipInfo = ispInfo
                ).first()

            // A DNS failure requires every URL result to be incomplete with "DNS" in its message,
            // and the match is case-sensitive. Example: three URLs with two DNS errors and one
            // timeout is not a DNS failure and falls through to the result check. An empty result
            // list never counts as one.
            val isDnsFailure = results.urlResults.isNotEmpty() && results.urlResults.all {
                !it.completed && it.errorMessage?.contains("DNS") == true
            }
            if (isDnsFailure) {
                statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.FAILED_DNS)
                return false
            }

            // Check if test failed - failed tests should not be counted toward quota
            if (results.testExecutionResult != TestExecutionResult.SUCCESS) {
                statsCollector.recordTestExecution(testType, trueTime, results.testExecutionResult)
                return false
            }

            // Test succeeded - increment count
            currentMonthCount += 1
            setMonthCount(currentMonthCount)

            q.u(p3SharedPrefs.repository, "last_web_browsing_test_time", currentTimestamp)

            // Store first run timestamp for this platform (if not already set)
            updateWebBrowsingFirstRun(
                isMobile = isMobile,
                trueTime = trueTime
            )

            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.SUCCESS)
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            statsCollector.recordTestExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
            return false
        }
    }
}
