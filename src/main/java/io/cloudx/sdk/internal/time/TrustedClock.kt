package io.cloudx.sdk.internal.time

import io.cloudx.sdk.internal.common.service.TimeProviderService

/**
 * Service responsible for time synchronization and providing
 * a monotonic clock.
 *
 * This class captures the server time and the device's elapsed realtime
 * at the time of synchronization. This allows calculating the current
 * server time by adding the time elapsed since synchronization.
 */
class TrustedClock(
    private val timeProvider: TimeProviderService = TimeProviderService(),
) {
    /**
     * A sync swaps the whole snapshot as one volatile reference, so now() on another thread never
     * mixes fields from two syncs.
     */
    @Volatile
    private var syncData: TimeSyncData? = null

    /**
     * Returns the current time in milliseconds since the Unix epoch (approximated by the server).
     *
     * @return The current server time in milliseconds, or null if sync has not yet occurred.
     */
    fun now(): Long? {
        // This reads once into a local so both fields come from the same sync. Example: synced at
        // server 1,000,000 with elapsed 5,000; at elapsed 8,000 it returns 1,003,000.
        val data = syncData ?: return null

        // Calculate elapsed time since sync using monotonic clock
        val currentElapsedRealtime = timeProvider.elapsedRealtime()

        // Server Time = (Server Time at Sync) + (Current Elapsed Realtime - Sync Elapsed Realtime)
        return data.serverTimestampMillis +
                (currentElapsedRealtime - data.elapsedRealtimeAtSyncMillis)
    }

    /**
     * Synchronizes the clock with the provided server timestamp.
     *
     * @param serverTimestampMillis The timestamp from the server in milliseconds.
     */
    fun sync(serverTimestampMillis: Long) {
        val currentElapsedRealtime = timeProvider.elapsedRealtime()
        syncData = TimeSyncData(
            serverTimestampMillis = serverTimestampMillis,
            elapsedRealtimeAtSyncMillis = currentElapsedRealtime,
        )
    }
}
