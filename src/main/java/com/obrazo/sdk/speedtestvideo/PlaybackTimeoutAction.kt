package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import kotlin.jvm.internal.Lambda

internal class PlaybackTimeoutAction(private val impl: VideoTestSuite.Impl, timeoutMs: Long) :
    Lambda<Unit>(0), () -> Unit {
    /**
     * Reports a STALL timeout stamped with the current elapsed realtime.
     */
    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        impl.onTimeout(
            now,
            Timeout.STALL,
        )
    }
}
