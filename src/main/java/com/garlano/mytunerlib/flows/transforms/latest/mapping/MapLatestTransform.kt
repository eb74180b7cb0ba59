@file:Suppress("UNCHECKED_CAST")

package com.garlano.mytunerlib.flows.transforms.latest.mapping

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The transform of a mapLatest: each value goes through [transform] (a suspend block of one
 * argument that returns the mapped value) and the result is emitted. The latest-value flow
 * (kotlinx.coroutines.flow.internal.i, the served transformLatest) cancels a transform still
 * running when the next value comes.
 */
class MapLatestTransform(
    val transform: Any?,
    completion: Continuation<*>?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit((transform as suspend (Any?) -> Any?).invoke(value))
    }
}
