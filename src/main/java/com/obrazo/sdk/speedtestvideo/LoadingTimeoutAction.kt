package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import kotlin.jvm.internal.Lambda

internal class LoadingTimeoutAction(
    private val impl: VideoTestSuite.Impl,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Runs when the loading timer armed after play() expires, reporting a LOAD timeout.
     */
    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        val loadingTimeout = impl.suiteParams.startTimeoutMs
        impl.onTimeout(
            now,
            Timeout.LOAD,
        )
    }
}
