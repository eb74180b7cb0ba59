package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import com.cyleren.OrientationHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Emits a [MraidViewState] built from [mode] and [value] into the host's state flow.
 */
class MraidStateEmitter(val host: OrientationHolder, val mode: Boolean, val value: Int) {
    suspend fun emit() {
        // host.stateFlow must be a MutableStateFlow or this cast throws; collectors observe only
        // the latest emitted state.
        val target = host
        (target.stateFlow as MutableStateFlow<Any>).emit(MraidViewState(mode, value))
    }
}
