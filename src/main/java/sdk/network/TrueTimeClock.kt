package sdk.network

import android.os.SystemClock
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
internal object TrueTimeClock : AdNetworkDetailsBase() {

    /**
     * Must be assigned before fetchTrueTime runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cachedResult: TimeSyncStore
    private val wallClock = CurrentTimeMillisFunction
    private val clock = ElapsedRealtimeReference
    private val mutex: Mutex = Mutex()

    /**
     * Cached time is stored NTP time plus elapsed time since storing; e.g. 1,000,000 stored at
     * elapsed 5,000, read at 8,000, gives 1,003,000.
     */
    suspend fun fetchTrueTime(): TrueTime {
        val currentElapsed = clock()
        val lastSync = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.q(
            cachedResult.preferences,
            "synced_timestamp",
            Long.MIN_VALUE
        )
        // A stored value from before a reboot, or the Long.MIN_VALUE default (which overflows),
        // gives a negative age, so the cache is skipped.
        val cacheAge = SystemClock.elapsedRealtime() - lastSync

        // A sync stays valid for four hours
        if (cacheAge in 0L until 14_400_000L) {
            val baseNtpTime = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.q(
                cachedResult.preferences,
                "cached_timestamp",
                Long.MIN_VALUE
            )
            val baseElapsed = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.q(
                cachedResult.preferences,
                "cached_elapsed_timestamp",
                Long.MIN_VALUE
            )

            val deltaElapsed = currentElapsed - baseElapsed
            val trueNtpTime = baseNtpTime + deltaElapsed
            val synced = Trusted.ALREADY_TRUSTED
            // Integer division truncates toward zero; e.g. +05:45 gives 345 and -03:30 gives -210.
            val timezoneOffset = OffsetDateTime.now().offset.totalSeconds / 60 // in minutes

            return TrueTime(
                timestamp = trueNtpTime,
                trusted = synced,
                timezone = timezoneOffset
            )
        }

        // Only one sync runs at a time; the fast path above never takes the lock.
        return mutex.withLock {
            // Another caller may have synced while this one waited for the lock
            val lockedLastSync = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.q(
                cachedResult.preferences,
                "synced_timestamp",
                Long.MIN_VALUE
            )
            val lockedCacheAge = SystemClock.elapsedRealtime() - lockedLastSync
            if (lockedCacheAge in 0L until 14_400_000L) {
                val baseNtpTime = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.q(
                    cachedResult.preferences,
                    "cached_timestamp",
                    Long.MIN_VALUE
                )
                val baseElapsed = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.q(
                    cachedResult.preferences,
                    "cached_elapsed_timestamp",
                    Long.MIN_VALUE
                )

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

            // The lock stays held for the whole SNTP request, so waiting callers then read its
            // outcome.
            val result = syncTime()

            if (result != null) {
                val ntpTime = result.ntpTimeMillis
                val syncedElapsed = clock()
                val postSyncElapsed = SystemClock.elapsedRealtime()
                // Adds the elapsed time between the two clock readings to the server time.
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
                // Marked NOT_TRUSTED so callers can tell system time from synced time.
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

    /**
     * Runs the blocking SNTP request on the IO dispatcher; null means no result was obtained.
     */
    suspend fun syncTime(): SntpResult? = withContext(Dispatchers.IO) {
        requestSntpTime()
    }

    /**
     * Collecting only triggers a sync; the result is dropped and STARTED is returned either way.
     */
    override suspend fun collect(): CollectorState {
        syncTime()
        return CollectorState.STARTED
    }

    override suspend fun onStop() {}
}
