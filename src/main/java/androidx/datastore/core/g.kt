/*
 * Runs an update built from a list through an n, then works through the clean-up actions that
 * update collected, as a state machine whose progress lives in frame e. The label v says where to
 * continue: 0 starts fresh, 1 resumes after api.a, and 2 resumes after a clean-up action. The
 * frame keeps the clean-up list, the iterator and the error holder across suspensions, so each is
 * stored in it before any call that may suspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "ClassName", "EXPOSED_PARAMETER_TYPE")

package androidx.datastore.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class g {
    companion object {
        /**
         * Runs the update built from [items] through [api], then invokes every clean-up action
         * that update collected. Failures of the clean-up actions do not stop the others: the
         * first one is thrown after all have run, later ones are attached to it as suppressed.
         */
        @JvmStatic
        fun a(owner: g, items: List<*>, api: n, continuation: ContinuationImpl): Any? {
            val frame: e
            // A frame of type e with the sign bit of v set is reused with that bit cleared, e.g. v
            // = Int.MIN_VALUE + 2 becomes 2; any other continuation is wrapped in a new frame.
            if (continuation is e && (continuation.v and Int.MIN_VALUE) != 0) {
                continuation.v -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = e(owner, continuation)
            }
            val outcome = frame.t
            val suspended = COROUTINE_SUSPENDED
            val errors: kotlin.jvm.internal.o0
            val actions: Iterator<*>
            var failure: Throwable? = null
            when (frame.v) {
                0 -> {
                    io.ktor.util.pipeline.k.z(outcome)
                    val cleanUps = ArrayList<Any?>()
                    val update = androidx.compose.animation.core.z(items, cleanUps, null, 2)
                    // The list is saved before the call because a resume at label 1 must read back
                    // the same list that the update filled.
                    frame.r = cleanUps
                    frame.v = 1
                    if (api.a(update, frame) === suspended) {
                        return suspended
                    }
                    errors = kotlin.jvm.internal.o0()
                    actions = cleanUps.iterator()
                }
                1 -> {
                    val cleanUps = frame.r as List<*>
                    io.ktor.util.pipeline.k.z(outcome)
                    errors = kotlin.jvm.internal.o0()
                    actions = cleanUps.iterator()
                }
                2 -> {
                    actions = frame.s as Iterator<*>
                    errors = frame.r as kotlin.jvm.internal.o0
                    // A failure carried by the resumed clean-up is caught as the pending failure,
                    // so the loop below records it and still runs the remaining actions.
                    try {
                        io.ktor.util.pipeline.k.z(outcome)
                    } catch (thrown: Throwable) {
                        failure = thrown
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            while (true) {
                val pending = failure
                if (pending != null) {
                    // e.g. if the first and third actions fail, errors.a holds the first action's
                    // throwable and the third one is passed with it to a1.d.
                    val first = errors.a
                    if (first == null) {
                        errors.a = pending
                    } else {
                        io.bidmachine.a1.d(first as Throwable, pending)
                    }
                    failure = null
                }
                if (!actions.hasNext()) {
                    break
                }
                val cleanUp = actions.next() as (Any?) -> Any?
                try {
                    // The error holder, the iterator position and label 2 are saved before the
                    // action runs, so if it suspends, re-entry continues with the next action and
                    // keeps the errors gathered so far.
                    frame.r = errors
                    frame.s = actions
                    frame.v = 2
                    if (cleanUp.invoke(frame) === suspended) {
                        return suspended
                    }
                } catch (thrown: Throwable) {
                    failure = thrown
                }
            }
            // The stored error is thrown only once the iterator is exhausted, so every action has
            // run by then; with no failures the result is Unit.
            val error = errors.a as Throwable?
            if (error != null) {
                throw error
            }
            return Unit
        }
    }
}
