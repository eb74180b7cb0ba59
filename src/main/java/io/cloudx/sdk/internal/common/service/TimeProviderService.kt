package io.cloudx.sdk.internal.common.service

import android.os.SystemClock

/**
 * The clocks the renderers and the SDK read, behind one class so they are read in one place.
 */
class TimeProviderService {
    /** Wall-clock time in epoch milliseconds. */
    fun currentTime(): Long = System.currentTimeMillis()

    /** Milliseconds since boot, not counting deep sleep. */
    fun uptimeMillis(): Long = SystemClock.uptimeMillis()

    /** Milliseconds since boot, counting deep sleep. */
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
