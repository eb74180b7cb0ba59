/*
 * Starts a coroutine that takes every entry in the registry's encoders reporting a constraint on
 * the given spec and collects their tracking flows wrapped in a SafeFlow. Each new state is passed
 * to the listener with the spec, and cancelling the returned job stops the collection.
 */
@file:JvmName("WorkConstraintsTrackerKt")

package androidx.work.impl.constraints

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec

import com.bumptech.glide.provider.EncoderRegistry

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SafeFlow
import kotlinx.coroutines.flow.distinctUntilChanged

val TAG = Logger.LogcatLogger.tagWithPrefix("WorkConstraintsTracker")

fun EncoderRegistry.listen(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: OnConstraintsStateChangedListener
): Job {
    // A new Job is the parent of the launched coroutine, so cancelling the returned job cancels
    // the collection as well.
    val job = Job()
    CoroutineScope(dispatcher + job).launch {
        // Combined state of every controller that applies to this spec
        val flows = encoders.filter { it.hasConstraint(spec) }
            .map { controller -> controller.track() }.toList().toTypedArray()
        SafeFlow(flows, 1)
            .distinctUntilChanged()
            .collect { constraintsState ->
                listener.onConstraintsStateChanged(spec, constraintsState)
            }
    }
    return job
}
