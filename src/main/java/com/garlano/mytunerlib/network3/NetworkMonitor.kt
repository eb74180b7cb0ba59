/*
 * Gates network flows behind enabledCheck: while it returns true, observeNone gives the events
 * flow and openNetworkFlow builds one from the request and emit through j1.h; while it returns
 * false, both give kotlinx.coroutines.flow.l.a. The check runs when a flow is requested, not when
 * it is collected.
 */
package com.garlano.mytunerlib.network3

import android.net.NetworkRequest
import androidx.compose.ui.focus.j
import androidx.lifecycle.p0
import com.airbnb.lottie.network.c
import com.garlano.mytunerlib.core.settings.SharedProviders
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asM
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.flow.m

class NetworkMonitor(val enabledCheck: () -> Boolean, val callback: c, val scope: j) {
    val config: SharedProviders = SharedProviders.CONFIG
    /**
     * With replay = 1, a new collector first receives the last value emitted.
     */
    @JvmField val events: kotlinx.coroutines.flow.i1<Unit> = kotlinx.coroutines.flow.SharedRef(MutableSharedFlow(replay = 1))
    val started = AtomicBoolean(false)

    /** The monitor's events for a source of [kind] (a GuardedSource's none-events); no events while disabled. */
    fun observeNone(kind: com.garlano.mytunerlib.kinds.Kind): m<*> =
        if (enabledCheck()) events.asM() else kotlinx.coroutines.flow.l.a
    val state = lazy(SharedProviders.STATE_INITIALIZER)

    fun openNetworkFlow(request: NetworkRequest, emit: kotlin.l<*, *>): m<*> {
        return if (enabledCheck()) {
            j1.h<Any?>(p0(emit, this, request, null, 7))
        } else {
            kotlinx.coroutines.flow.l.a
        }
    }
}
