package com.pelmelix.m2sdk.data_collection.datausage

import android.content.Context
import com.pelmelix.m2sdk.business.events.UsageEventListener
import com.pelmelix.m2sdk.business.events.UsageEventSource
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.core.CoreSettings
import com.pelmelix.m2sdk.coroutines.CoroutineDispatchers
import com.pelmelix.m2sdk.logger.M2SDKLogger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * DataUsageManager coordinates Wi-Fi and mobile data usage measurement. Traffic counter samples
 * are paired into ranges, and those ranges are handed on to be recorded.
 */
internal class DataUsageManager(
    context: Context,
    private val wifiRepository: WifiRepository,
    private val mnsiRepository: MNSIRepository,
    private val dataConfig: CoreSettings
) : UsageEventSource, UsageEventListener {
    private val logger = M2SDKLogger.getLogger("DATA_USAGE_MANAGER")
    private var intervalJob: Job? = null

    private val trafficCounter = TrafficCounter()

    val intervalMillis = 10_000L

    private var activeWifiWindow: WifiWindow? = null
    private var activeMobileWindow: MobileWindow? = null

    /**
     * Begins the periodic interval used to measure data usage.
     *
     * If an interval is already active, this method returns without doing anything.
     * Otherwise any previous interval is stopped and a new one is launched, so that
     * multiple interleaved collection loops never run at the same time.
     *
     * The interval runs [loopAction] on [CoroutineDispatchers.wifiScope].
     */
    fun startInterval() {
        // An interval that is still running is kept as is. A finished or cancelled job falls
        // through, so it can be replaced.
        if (intervalJob?.isActive == true) {
            return
        }

        // Cancels and clears any leftover job before a new one is stored, so only one loop is ever
        // referenced.
        stopInterval()

        logger.d("DATA_USAGE_MANAGER_INTERVAL", "startInterval ${System.currentTimeMillis()} window=$intervalMillis")

        // The loop runs until the job is cancelled. The first sample comes one interval after
        // launch.
        intervalJob = CoroutineDispatchers.wifiScope.launch {
           loopAction()
        }
    }

    /**
     * The sampling loop of the interval.
     *
     * Each time the loop wakes up after waiting [intervalMillis]:
     *   1. [updateCurrentWindowWifiDataRange] records the latest Wi-Fi usage for the active Wi-Fi window.
     *   2. [TrafficCounter] snapshots are captured:
     *       - `wifi`   = Wi-Fi traffic counters.
     *       - `mobile` = mobile interface traffic counters.
     *   3. A record is created for each type whose RX and TX bytes were both read.
     *   4. [processNextDataRange] pairs the record with the active window of its type.
     */
    private suspend fun loopAction() {
        while (coroutineContext.isActive) {
            // With intervalMillis at 10_000 this waits 10 seconds. The wait is cancellable, so
            // stopInterval normally ends the loop here.
            delay(intervalMillis)

            // This runs before the new records are paired, so it measures against the start point
            // set by the previous pass.
            updateCurrentWindowWifiDataRange()

            // Each counter is read once per pass. A null means it is unavailable, and that type is
            // skipped for this pass.
            val wifiRx = trafficCounter.nonMobileRxBytes
            val wifiTx = trafficCounter.nonMobileTxBytes
            val mobileRx = trafficCounter.mobileRxBytes
            val mobileTx = trafficCounter.mobileTxBytes

            if (wifiRx != null && wifiTx != null) {
                val wifiRecord = WifiWindow(
                    System.currentTimeMillis().toInt(),
                    System.currentTimeMillis(),
                    wifiRx,
                    wifiTx
                )
                processNextDataRange(wifiRecord)
            }

            if (mobileRx != null && mobileTx != null) {
                val mobileRecord = MobileWindow(
                    System.currentTimeMillis().toInt(),
                    System.currentTimeMillis(),
                    mobileRx,
                    mobileTx
                )
                processNextDataRange(mobileRecord)
            }
        }
    }

    /**
     * Stops the data usage measurement interval loop.
     *
     * This cancels the interval coroutine started by [startInterval].
     *
     * Once stopped:
     * - No further Wi-Fi or mobile usage sampling will occur.
     * - Any active measurement windows remain unchanged.
     * - The interval can be restarted later via [startInterval].
     *
     * This method is safe to call multiple times.
     */
    fun stopInterval() {
        logger.d("DATA_USAGE_MANAGER_INTERVAL", "stopInterval ${System.currentTimeMillis()}")
        intervalJob?.cancel()
        intervalJob = null
    }

    /**
     * Updates the current Wi-Fi measurement window using the most recent traffic counters.
     *
     * If a Wi-Fi window is active, a new Wi-Fi point is built from the latest non-mobile TX/RX
     * counters in [TrafficCounter], keeping the active window's `id` and taking the current time.
     * If either counter is unavailable, the active window is cleared.
     *
     * The active window and the new point are passed to [createDataRange]:
     * - A valid range is recorded and the active window stays the start point.
     * - An invalid range is logged; the new point then becomes the active window if it is
     *   valid, otherwise the active window is cleared.
     *
     * This will update the current data usage but not create a new window. Use [processNextDataRange]
     * to create a new range.
     */
    private fun updateCurrentWindowWifiDataRange() {
        val currentWifiWindow = activeWifiWindow

        if (currentWifiWindow != null) {
            // Both non-mobile counters are needed. If either one is missing, the Wi-Fi window is
            // dropped.
            val newWifiWindow = trafficCounter.nonMobileTxBytes?.let { txBytes ->
                trafficCounter.nonMobileRxBytes?.let { rxBytes ->
                    WifiWindow(currentWifiWindow.id,
                        System.currentTimeMillis(),
                        rxBytes,
                        txBytes
                    )
                }
            }

            if (newWifiWindow == null) {
                activeWifiWindow = null
                return
            }

            // A null range means a point failed isDataRangePossible. In that case the active
            // window is left unchanged.
            createDataRange(currentWifiWindow, newWifiWindow)?.let {
               logger.d("DATA_USAGE_MANAGER_INTERVAL", "updateCurrentWindowWifiDataRange Updated ${it}")
                if (it.isValid) {
                    // The active window is not replaced here, so repeated updates all measure from
                    // the same start.
                    updateDataUsageToRecord(it)
                }
                else {
                    logger.d(
                        "DATA_USAGE_MANAGER",
                        "updateCurrentWindowWifiDataRange resetting start:\n${it.describe()}"
                    )

                    // After a rejected range, the fresh point becomes the start only if it passes
                    // isValidRange.
                    if (isValidRange(newWifiWindow)) {
                        activeWifiWindow = newWifiWindow
                    } else {
                        activeWifiWindow = null
                    }
                }
            }
        }


    }

    /**
     * Processes the next incoming usage record (Wi-Fi or mobile) and attempts to build a
     * [DataUsageRange] by pairing it with the currently active window of the same type.
     *
     * Important:
     *  - This method does NOT generate a DataUsageRecord.
     *  - Records are expected to be created elsewhere and passed in as parameters.
     *
     * How it works:
     *  1. If no active window exists for the record type (Wi-Fi → `activeWifiWindow`,
     *     mobile → `activeMobileWindow`), then the incoming record becomes the new start,
     *     provided it is valid, and a range from the record to itself is recorded.
     *  2. If an active window exists, the incoming record becomes the end point and the
     *     active window the "start". If the two records are of the same type and both valid,
     *     a [DataUsageRange] is built and passed to [updateDataUsageToRecord]. The incoming
     *     record then becomes the new start if it is valid; otherwise the active window is
     *     cleared. The previous window takes over the incoming record's `id`.
     *
     * `DataUsageRange` represents the data used between the two records:
     *
     *   - rxBytes = nextRecord.rxBytes – activeWindow.rxBytes
     *   - txBytes = nextRecord.txBytes – activeWindow.txBytes
     *
     * @param nextRecord The latest Wi-Fi or mobile DataUsageRecord generated elsewhere.
     */
    private fun processNextDataRange(nextRecord: DataUsageRecord) {
        // Only WifiWindow counts as Wi-Fi. Any other record uses the mobile window.
        val isWifiRange = nextRecord is WifiWindow

        val currentWindow = if (isWifiRange) {
            activeWifiWindow
        }
        else {
            activeMobileWindow
        }

        // With no start yet, the record is paired with itself, which gives a zero-usage range
        // (logged as Rx=0 Tx=0).
        if (currentWindow == null) {
            logger.d(
                "DATA_USAGE_MANAGER",
                "processNextDataRange Initial ${currentWindow}"
            )

            // An invalid first record leaves the window empty and records nothing.
            if (isValidRange(nextRecord)) {
                if (isWifiRange) {
                    activeWifiWindow = nextRecord
                }
                else if (nextRecord is MobileWindow) {
                    activeMobileWindow = nextRecord
                }

                logger.d(
                    "DATA_USAGE_MANAGER",
                    "processNextDataRange Initial ${nextRecord::class.simpleName} Rx=0 Tx=0 "
                )

                if (isWifiRange) {
                    updateDataUsageToRecord(
                        WifiDataUsageSample(
                            nextRecord.id,
                            nextRecord,
                            nextRecord
                        )
                    )
                }
                else {
                    updateDataUsageToRecord(
                        MobileDataUsageSample(
                            nextRecord.id,
                            nextRecord,
                            nextRecord
                        )
                    )
                }
            }
        }
        else {
           logger.d(
               "DATA_USAGE_MANAGER",
               "processNextDataRange Next ${nextRecord}"
           )
            // Returns null when the types differ or either point is invalid. The whole block is
            // then skipped.
            createDataRange(currentWindow!!, nextRecord)?.let {
                logger.d(
                    "DATA_USAGE_MANAGER",
                    "processNextDataRange Final ${it}"
                )

                // Sent even when invalid, because updateDataUsageToRecord only logs invalid
                // ranges.
                updateDataUsageToRecord(it)

                if (!it.isValid) {
                    logger.d(
                        "DATA_USAGE_MANAGER",
                        "processNextDataRange resetting start:\n${it.describe()}"
                    )
                }

                // The end point becomes the next start, so ranges chain without gaps. For example,
                // rx samples 100, 160 and 250 give ranges from 100 to 160 and from 160 to 250.
                if (isValidRange(nextRecord)) {
                    if (isWifiRange) {
                        activeWifiWindow = nextRecord
                    } else if (nextRecord is MobileWindow) {
                        activeMobileWindow = nextRecord
                    }
                }
                else {
                    if (isWifiRange) {
                        activeWifiWindow = null
                    } else {
                        activeMobileWindow = null
                    }
                }
            }

            // Runs whether or not a range was made. When no range was made, the start that is
            // still active now carries the incoming id.
            currentWindow.id = nextRecord.id
        }
    }

    /**
     * Hands a valid range to the repository matching its type; invalid ranges are only logged.
     */
    fun updateDataUsageToRecord(dataUsage: DataUsageRange) {
        // Only WifiDataUsageSample and MobileDataUsageSample are forwarded. Other valid subtypes
        // are dropped without logging.
        if (dataUsage.isValid) {
            if (dataUsage is WifiDataUsageSample) {
                // The write is launched and not awaited, so this returns before the repository has
                // stored anything. Wi-Fi and mobile writes go to separate scopes.
                CoroutineDispatchers.launchOnWifiScope {
                    wifiRepository.updateDataUsageToRecord(dataUsage)
                }
            }
            else if (dataUsage is MobileDataUsageSample) {
                CoroutineDispatchers.launchOnMnsiScope {
                    mnsiRepository.updateDataUsageToRecord(dataUsage)
                }
            }
        }
        else {
            logger.d(
                "DATA_USAGE_MANAGER",
                "updateDataUsageToRecord invalid Range:\n${dataUsage.describe()}"
            )
        }
    }

    /**
     * Clears the current Wi-Fi measurement window.
     *
     * Notes:
     * - Any partially collected Wi-Fi interval data is discarded.
     * - The next Wi-Fi sample will begin a new window.
     * - Has no impact on mobile data tracking.
     */
    fun clearWifiWindow() {
        // The next Wi-Fi record processed starts a new window with a zero-usage range.
        activeWifiWindow = null
    }

    /**
     * Clears the current Mobile measurement window.
     *
     * Notes:
     * - Any partially collected mobile interval data is discarded.
     * - The next mobile sample will begin a new window.
     * - Has no impact on Wi-Fi data tracking.
     */
    fun clearMobileWindow() {
        activeMobileWindow = null
    }

    companion object {
        /**
         * Whether the data point is valid.
         *
         * Validity criteria:
         * - The timestamp must be positive.
         * - RX bytes must be non-negative.
         * - TX bytes must be non-negative.
         *
         * @return `true` if every value is valid; `false` otherwise.
         */
        fun isValidRange(start: DataUsageRecord): Boolean {
            // A zero timestamp is rejected. Zero byte counts are accepted.
            if (start.timeStamp <= 0 ||
                start.rxBytes < 0 ||
                start.txBytes < 0) {
                return false
            }

            return true
        }

        /**
         * Whether a range can be computed between two points.
         *
         * Criteria:
         * - The two points must be of the same type (Wi-Fi vs Mobile).
         * - Both start and end must be valid.
         *
         * @return `true` if the range formation is possible; `false` otherwise.
         */
        fun isDataRangePossible(start: DataUsageRecord, end: DataUsageRecord): Boolean {
            // Runtime classes are compared, so a WifiWindow is never paired with a MobileWindow.
            // The type is checked before validity.
            if (start::class != end::class) {
                M2SDKLogger.getLogger("DATA_USAGE_MANAGER").d(
                    "DATA_USAGE_MANAGER",
                    "isDataRangePossible types did not match cannot make range start=${start::class.simpleName} end=${end::class.simpleName}"
                )
                return false
            }
            else if (!isValidRange(start) || !isValidRange(end)) {
                M2SDKLogger.getLogger("DATA_USAGE_MANAGER").d(
                    "DATA_USAGE_MANAGER",
                    "isDataRangePossible a point is invalid did not make range start=$start end=$end"
                )
                return false
            }

            return true
        }

        /**
         * Creates a new Mobile measurement window starting from the current traffic counters.
         *
         * This helper captures the mobile TX/RX byte counts from [TrafficCounter] and,
         * if both values are available, returns a [MobileWindow] representing
         * the start point for the next mobile data usage interval.
         */
        fun createMobileWindow(
            dataUsageManager: DataUsageManager,
            id: Int
        ): MobileWindow? {
            // TX is read before RX. If either is null, no window is created.
            return dataUsageManager.trafficCounter.mobileTxBytes?.let { txBytes ->
                dataUsageManager.trafficCounter.mobileRxBytes?.let { rxBytes ->
                    MobileWindow(
                        id,
                        System.currentTimeMillis(),
                        rxBytes,
                        txBytes
                    )
                }
            }
        }

        /**
         * Creates a new Wi-Fi measurement window starting from the current traffic counters.
         *
         * This helper captures the Wi-Fi TX/RX byte counts from [TrafficCounter] and,
         * if both values are available, returns a [WifiWindow] representing
         * the start point for the next Wi-Fi data usage interval.
         */
        fun createWifiWindow(
            dataUsageManager: DataUsageManager,
            id: Int
        ): WifiWindow? {
            return dataUsageManager.trafficCounter.nonMobileTxBytes?.let { txBytes ->
                dataUsageManager.trafficCounter.nonMobileRxBytes?.let { rxBytes ->
                    WifiWindow(
                        id,
                        System.currentTimeMillis(),
                        rxBytes,
                        txBytes
                    )
                }
            }
        }

        /**
         * Creates a [DataUsageRange] between two [DataUsageRecord] points of the same type,
         * using the start point's `id`.
         *
         * @param start the starting `DataUsageRecord`
         * @param end   the ending `DataUsageRecord`
         *
         * @return A Wi-Fi or mobile `DataUsageRange`, or `null` if [isDataRangePossible] rejects the points.
         */
        fun createDataRange(start: DataUsageRecord, end: DataUsageRecord): DataUsageRange? {
            if (!isDataRangePossible(start, end)) {
                return null
            }

            // isDataRangePossible has already made both points the same class, so anything that is
            // not a WifiWindow is built as a mobile sample.
            return if (start is WifiWindow) {
                WifiDataUsageSample(
                    start.id,
                    start,
                    end
                )
            } else {
                MobileDataUsageSample(
                    start.id,
                    start,
                    end
                )
            }
        }
    }
}
