/*
 * Deferred action adding one listener to the engine's listeners, which NotifyCancelledAction and
 * SuiteEventDispatcher later notify.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.workers.VideoTestWorkerListener
import kotlin.jvm.internal.Lambda

internal class AddListenerAction(
    private val impl: VideoTestEngine.Impl,
    private val listener: VideoTestWorkerListener,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        impl.listeners.add(listener)
    }
}
