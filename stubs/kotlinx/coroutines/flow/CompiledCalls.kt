// The compiled (continuation-passing) forms of Flow.collect and FlowCollector.emit that the
// decompiled suspend lambdas call with their own continuation (androidx.compose.foundation.a):
// each runs the served suspend call and returns its value or COROUTINE_SUSPENDED.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.callSuspend

fun <T> Flow<T>.collect(collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { collect(collector as FlowCollector<T>) }

fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { emit(value) }
