// Stand-in for the ListenableFutureKt of newer WorkManager versions (the served work-runtime 2.8.1
// lacks it), under the minified names androidx.car.app.utils.a hands its completers to: b runs a
// suspend block in a coroutine of the context and start given, d runs a block on an executor; each
// completes the completer with the block's result or failure (a cancelled coroutine cancels it).
// The served work-runtime-ktx facade of this name holds only await, which is inline: its callers
// use its own nested classes, not the facade.
@file:JvmName("ListenableFutureKt")

package androidx.work

import androidx.concurrent.futures.k
import java.util.concurrent.Executor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
fun b(
    context: kotlin.coroutines.l,
    start: kotlinx.coroutines.d0,
    block: kotlin.jvm.functions.p_2<*, *, *>,
    completer: k,
): Any? {
    val suspendBlock = block as suspend CoroutineScope.() -> Any?
    return CoroutineScope(context).launch(start = start.start) {
        try {
            completer.set(suspendBlock())
        } catch (cancelled: CancellationException) {
            completer.setCancelled()
        } catch (failure: Throwable) {
            completer.setException(failure)
        }
    }
}

fun d(executor: Executor, debugTag: String, block: kotlin.jvm.functions.a<*>, completer: k): Any? {
    executor.execute {
        try {
            completer.set(block.invoke())
        } catch (failure: Throwable) {
            completer.setException(failure)
        }
    }
    return debugTag
}
