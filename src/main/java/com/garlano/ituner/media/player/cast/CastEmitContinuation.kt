@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.ituner.media.player.cast

import androidx.datastore.core.u
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes a suspended `emit` call on the collector.
 */
class CastEmitContinuation(
    @JvmField val collector: u,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    /**
     * The saved* fields keep emit's locals alive across a suspension, so emit can restore them
     * when it resumes.
     */
    @JvmField var savedValue: Any? = null
    @JvmField var savedCollector: Any? = null
    @JvmField var savedItem: Any? = null
    @JvmField var savedFlow: Any? = null

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw outcome, a value or a failure, for emit to read once it resumes.
        this.result = result.value
        // The sign bit marks the call as a resumption. Without it, emit would treat the call as a
        // fresh one and start over at its first step.
        label = label or Integer.MIN_VALUE
        // Re-enter emit with this continuation so it resumes from the saved label
        return collector.emit(null, this)
    }
}
