/*
 * Gives a timestamp with a trust level by projecting a stored SNTP sync forward on an elapsed
 * clock, and syncs again under a mutex once that sync is missing or four hours old. fetchTrueTime
 * checks the stored sync age twice, once without the lock and once inside it, so callers queued
 * behind a successful sync reuse it instead of syncing again. syncTime moves requestSntpTime onto
 * the IO dispatcher, and a successful exchange writes the three stored values that later calls
 * project from. cachedResult must be assigned before fetchTrueTime runs, while collect only
 * triggers a sync.
 */
package sdk.network

import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sdk.data.enums.Trusted
import sdk.data.model.time.TrueTime

/**
 * Supplies the current [TrueTime].
 *
 * A sync younger than four hours is reused from the stored timestamps; otherwise the time is
 * synced again via SNTP, falling back to the untrusted system clock when that fails.
 */
object TrueTimeClock : BaseCollector() {

    /**
     * fetchTrueTime reads this without a guard, so it throws if unassigned, whereas
     * requestSntpTime then just skips storing.
     */
    lateinit var cachedResult: TimeSyncStore
    private val wallClock = CurrentTimeMillisFunction
    private val clock = ElapsedRealtimeReference
    /**
     * Serialises the slow path so only one caller at a time can re-check and sync.
     */
    private val mutex: Mutex = Mutex()

    suspend fun fetchTrueTime(): TrueTime {
        val currentElapsed = clock()
        val lastSync = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.getLongPreference(
            cachedResult.preferences,
            "synced_timestamp",
            Long.MIN_VALUE
        )
        // A missing sync falls out of range: the Long.MIN_VALUE default makes the subtraction
        // overflow, e.g. 1_000 - Long.MIN_VALUE wraps to Long.MIN_VALUE + 1_000, and a stored
        // value above the current reading also gives a negative age; both force a sync.
        val cacheAge = SystemClock.elapsedRealtime() - lastSync

        // A sync stays valid for four hours
        if (cacheAge in 0L until 14_400_000L) {
            val baseNtpTime = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.getLongPreference(
                cachedResult.preferences,
                "cached_timestamp",
                Long.MIN_VALUE
            )
            val baseElapsed = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.getLongPreference(
                cachedResult.preferences,
                "cached_elapsed_timestamp",
                Long.MIN_VALUE
            )

            // Projects the stored server time by the clock() time passed since it was stored, e.g.
            // base 1_000_000 stored at 5_000 and read at 65_000 gives 1_060_000.
            val deltaElapsed = currentElapsed - baseElapsed
            val trueNtpTime = baseNtpTime + deltaElapsed
            val synced = Trusted.ALREADY_TRUSTED
            // Whole minutes east of UTC, e.g. +02:00 is 7_200 s and gives 120.
            val timezoneOffset = OffsetDateTime.now().offset.totalSeconds / 60 // in minutes

            return TrueTime(
                timestamp = trueNtpTime,
                trusted = synced,
                timezone = timezoneOffset
            )
        }

        return mutex.withLock {
            // Another caller may have synced while this one waited for the lock
            val lockedLastSync = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.getLongPreference(
                cachedResult.preferences,
                "synced_timestamp",
                Long.MIN_VALUE
            )
            val lockedCacheAge = SystemClock.elapsedRealtime() - lockedLastSync
            if (lockedCacheAge in 0L until 14_400_000L) {
                val baseNtpTime = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.getLongPreference(
                    cachedResult.preferences,
                    "cached_timestamp",
                    Long.MIN_VALUE
                )
                val baseElapsed = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.getLongPreference(
                    cachedResult.preferences,
                    "cached_elapsed_timestamp",
                    Long.MIN_VALUE
                )

                // Reads clock() again rather than reusing currentElapsed, which was taken before
                // the wait for the lock.
                val deltaElapsed = clock() - baseElapsed
                val trueNtpTime = baseNtpTime + deltaElapsed
                val synced = Trusted.ALREADY_TRUSTED
                val timezoneOffset = OffsetDateTime.now().offset.totalSeconds / 60 // in minutes

                return@withLock TrueTime(
                    timestamp = trueNtpTime,
                    trusted = synced,
                    timezone = timezoneOffset
                )
            }

            // Null for any failed exchange, including a missing host setting, so such a call falls
            // through to the system clock without storing anything.
            val result = syncTime()

            if (result != null) {
                val ntpTime = result.ntpTimeMillis
                val syncedElapsed = clock()
                val postSyncElapsed = SystemClock.elapsedRealtime()
                // Adds the gap between this SystemClock reading and the clock() reading just
                // before it to the synced server time.
                val trueNtpTime = ntpTime + (postSyncElapsed - syncedElapsed)
                val synced = Trusted.JUST_SYNCED_AND_TRUSTED
                val timezoneOffset = OffsetDateTime.now().offset.totalSeconds / 60 // in minutes

                return@withLock TrueTime(
                    timestamp = trueNtpTime,
                    trusted = synced,
                    timezone = timezoneOffset
                )
            } else {
                // NTP failed
                val systemTime = wallClock()
                // Nothing was stored, so the next call still finds a stale or missing sync and
                // tries the exchange again.
                val synced = Trusted.NOT_TRUSTED
                val timezoneOffset = OffsetDateTime.now().offset.totalSeconds / 60 // in minutes
                return@withLock TrueTime(
                    timestamp = systemTime,
                    trusted = synced,
                    timezone = timezoneOffset
                )
            }
        }
    }

    suspend fun syncTime(): SntpResult? = withContext(Dispatchers.IO) {
        requestSntpTime()
    }

    /**
     * One SNTP exchange with the server that the `crowdsdk.ntp.host` setting names (port 123, or
     * `crowdsdk.ntp.port`); on an answer the stored timestamps are renewed. Null without a server
     * setting, on a timeout or on an unusable answer.
     */
    private fun requestSntpTime(): SntpResult? {
        val host = System.getProperty("crowdsdk.ntp.host") ?: return null
        val port = System.getProperty("crowdsdk.ntp.port")?.toIntOrNull() ?: 123
        return try {
            // use closes the socket on every exit, including the early return null inside the
            // block and any exception.
            DatagramSocket().use { socket ->
                socket.soTimeout = 5_000
                val request = ByteArray(48)
                request[0] = 0x1B // version 3, client mode
                // t1 is taken before the host lookup, so lookup time counts towards the measured
                // delay.
                val t1 = wallClock()
                val address = InetAddress.getByName(host)
                socket.send(DatagramPacket(request, request.size, address, port))
                val response = ByteArray(48)
                socket.receive(DatagramPacket(response, response.size))
                val t4 = wallClock()
                // Server receive (byte 32) and transmit (byte 40) timestamps of the 48-byte reply.
                val t2 = readNtpTimestamp(response, 32)
                val t3 = readNtpTimestamp(response, 40)
                // A zero transmit seconds field comes back as 0 and marks the reply unusable.
                if (t3 <= 0L) return null
                // E.g. t1 1_000, t2 1_600, t3 1_610, t4 1_020 give offset (600 + 590) / 2 = 595,
                // delay 20 - 10 = 10 and ntpTime 1_615.
                val offset = ((t2 - t1) + (t3 - t4)) / 2
                val delay = (t4 - t1) - (t3 - t2)
                val ntpTime = t4 + offset
                val elapsed = SystemClock.elapsedRealtime()
                // Without cachedResult the result is still returned, but fetchTrueTime's age
                // checks will not see it.
                if (::cachedResult.isInitialized) {
                    val prefs = cachedResult.preferences
                    // One elapsed reading serves as both projection base and sync age, so the
                    // four-hour window starts where projection starts.
                    com.google.internal.firebase.inappmessaging.v1.sdkserving.q.putLongPreference(prefs, "cached_timestamp", ntpTime)
                    com.google.internal.firebase.inappmessaging.v1.sdkserving.q.putLongPreference(prefs, "cached_elapsed_timestamp", elapsed)
                    com.google.internal.firebase.inappmessaging.v1.sdkserving.q.putLongPreference(prefs, "synced_timestamp", elapsed)
                }
                SntpResult(offset, delay, ntpTime, host)
            }
        } catch (e: Exception) {
            // Lookup, send, receive and timeout failures all end here as null.
            null
        }
    }

    /** An NTP timestamp (seconds since 1900, 32-bit fraction) at [offset] as epoch millis. */
    private fun readNtpTimestamp(buffer: ByteArray, offset: Int): Long {
        var seconds = 0L
        var fraction = 0L
        // Reads both 32-bit fields big-endian; the 0xFF mask stops negative bytes from
        // sign-extending into the high bits.
        for (i in 0 until 4) {
            seconds = (seconds shl 8) or (buffer[offset + i].toLong() and 0xFF)
            fraction = (fraction shl 8) or (buffer[offset + 4 + i].toLong() and 0xFF)
        }
        // A zero seconds field is passed on as 0, which requestSntpTime rejects.
        if (seconds == 0L) return 0L
        // Shifts the 1900-based seconds to the 1970 epoch and scales the fraction from 1/2^32 s to
        // ms, e.g. one second past the epoch with fraction 0x80000000 gives 1_000 + 500 = 1_500;
        // fraction * 1_000 stays below 2^42, so it cannot overflow.
        return (seconds - 2_208_988_800L) * 1000L + fraction * 1000L / 0x100000000L
    }

    /**
     * Runs one sync, storing its values when cachedResult is set, and reports STARTED whatever the
     * outcome.
     */
    override suspend fun collect(): CollectorStatus {
        syncTime()
        return CollectorStatus.STARTED
    }

    /**
     * Holds no resources to release, so stopping does nothing.
     */
    override suspend fun onStop() {}
}
