package com.garlano.mytunerlib.dao2.state

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import standin.minified.SuspendBlock

/** The block of the repository's screen flow: sends the engine's snapshot to the flow's channel. */
class SnapshotCollector(val value: Any?, completion: Continuation<*>?, val kind: Int) : SuspendBlock() {
    override suspend fun body(receiver: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (receiver as ProducerScope<Any?>).send(value)
        return Unit
    }
}
