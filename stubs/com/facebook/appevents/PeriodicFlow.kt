// The flow behind the minified helper com.facebook.appevents.p_2.u (a timed source's events): it
// runs the compiled suspend block at once and then every intervalMillis, emitting each result,
// until its collector stops.
@file:JvmName("PeriodicFlow")
package com.facebook.appevents

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.e1

@Suppress("UNCHECKED_CAST")
fun periodicFlow(intervalMillis: Long, block: Function1<*, *>): e1 {
    val step = block as suspend () -> Any?
    val emitter: suspend FlowCollector<Any?>.() -> Unit = {
        while (true) {
            emit(step())
            delay(intervalMillis)
        }
    }
    return e1(emitter as Function2<*, *, *>)
}
