/*
 * Ties a coroutine's lifetime to lifecycle events. The current job is kept in a shared ObjectRef
 * so the stop event can cancel it, and a start event returns right after launching.
 */
package androidx.lifecycle

import androidx.compose.animation.f
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

// Launches the work on the start event, cancels it on the stop event and resumes the continuation on destroy.
class t0(
    @JvmField val startEvent: Lifecycle.Event,
    @JvmField val job: Ref.ObjectRef<Job?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val stopEvent: Lifecycle.Event,
    @JvmField val continuation: CancellableContinuation<Unit>,
    @JvmField val mutex: Mutex,
    @JvmField val work: f,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            // Each start event overwrites job.element without cancelling a job that may still be
            // running.
            job.element = scope.launch(block = p0(mutex, work, null, 1))

            return
        }

        if (event == stopEvent) {
            job.element?.cancel(null)
            job.element = null
        }

        // This check is separate from the stop check, so if stopEvent is ON_DESTROY the job is
        // cancelled and the continuation resumed in the same call.
        if (event == Lifecycle.Event.ON_DESTROY) {
            continuation.resume(Unit)
        }
    }
}
