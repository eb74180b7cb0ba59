package com.garlano.mytunerlib.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A timed source's flow as LottieSource hands it on (selector 0, its one form): collecting it
 * collects the source and passes each value on as it comes. The merged suspend lambda
 * androidx.compose.foundation.a (kind 28) collects it.
 */
class MappedFlow(val source: Flow<*>, val selector: Int) : kotlinx.coroutines.flow.m<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(it) }
    }
}
