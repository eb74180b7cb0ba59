// Stand-in for the minified name androidx.compose.foundation.b: the group of suspend blocks R8
// merged into one class. Written here is the timed block: b(timeoutMs, null, key,
// task) runs the task and gives its value, or null when it takes longer than timeoutMs; and the
// flow collector b(flow, deps, callback, time, null).
package androidx.compose.foundation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.withTimeoutOrNull
import standin.minified.SuspendBlockType

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun b(timeoutMs: Long, a: Any?, key: androidx.compose.ui.focus.t, task: SuspendBlockType): Function2<Any?, Continuation<Any?>, Any?> {
    val block: suspend (Any?) -> Any? = { scope -> withTimeoutOrNull(timeoutMs) { task.body(scope) } }
    return block as Function2<Any?, Continuation<Any?>, Any?>
}

/**
 * The flow collector of AppDependencies' tasks (BackgroundTask branch 0): collects [flow] and hands
 * each value to [callback]; [time] is the source time the flow was paired with.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun b(flow: kotlinx.coroutines.flow.Flow<*>, deps: Any?, callback: Function1<*, *>, time: Any?, completion: Continuation<*>?): Function2<Any?, Continuation<Any?>, Any?> {
    val block: suspend (Any?) -> Unit = { flow.collect { value -> (callback as Function1<Any?, Any?>).invoke(value) } }
    return block as Function2<Any?, Continuation<Any?>, Any?>
}
