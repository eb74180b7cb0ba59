package io.cloudx.sdk.internal.time

/** Time synchronization data. */
internal data class TimeSyncData(
    val serverTimestampMillis: Long,
    val elapsedRealtimeAtSyncMillis: Long,
)
