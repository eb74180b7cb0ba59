/*
 * Collector that sorts each incoming ForegroundState into one of two groups. ForegroundAppState,
 * IdleState and DefaultSource take the fetch path. ProcessActiveState.INACTIVE, ActiveState and
 * ProcessActiveState.ACTIVE skip it. Any other value throws NoWhenBranchMatchedException.
 */
package com.garlano.mytunerlib.cellinfo

import androidx.compose.foundation.b
import com.garlano.mytunerlib.dao2.DefaultSource
import com.garlano.mytunerlib.foreground.ActiveState
import com.garlano.mytunerlib.foreground.state.ForegroundAppState
import com.garlano.mytunerlib.foreground.state.model.ForegroundState
import com.garlano.mytunerlib.foreground.state.model.IdleState
import com.garlano.mytunerlib.foreground.state.model.ProcessActiveState
import io.ktor.http.cio.i
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.e0
import kotlinx.coroutines.flow.FlowCollector

class TimedEmitFlow(
    val downstream: FlowCollector<Any?>,
    val repository: CellInfoSource,
    val timeoutMs: Long
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a ForegroundState fails this cast with ClassCastException.
        val foregroundState = value as ForegroundState
        val isBackground = when (foregroundState) {
            ForegroundAppState, IdleState, DefaultSource -> true
            ProcessActiveState.INACTIVE, ActiveState, ProcessActiveState.ACTIVE -> false
            else -> throw NoWhenBranchMatchedException()
        }

        // The fetch may yield null, in which case nothing is emitted.
        val fanOutOp = if (isBackground) {
            // The state is converted through i.o, then the call suspends on e0.o with a b built
            // from the timeout, the converted state and the repository.
            val myState = i.o(foregroundState)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                e0.o(b(timeoutMs, myState, repository, null, 2), continuation)
            } as List<*>?
        } else {
            // Values in the second group never reach downstream.
            null
        }
        if (fanOutOp != null) {
            downstream.emit(fanOutOp)
        }
    }
}
