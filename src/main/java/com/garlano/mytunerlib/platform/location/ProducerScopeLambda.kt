package com.garlano.mytunerlib.platform.location

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.t
import kotlinx.coroutines.channels.u

/**
 * Sends each value it is given into the channel of a location updates flow, without waiting.
 * kind tells the flow it serves (1 the fused client's, 4 the second client's).
 */
class ProducerScopeLambda(val channel: u<*>, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (channel as t<Any?>).j(p1)
    }
}
