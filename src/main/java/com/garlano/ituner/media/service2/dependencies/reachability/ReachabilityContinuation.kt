/*
 * Keeps the resume state for a suspending call to androidx.datastore.core.okio.a.a. When resumed,
 * it stores the raw result, sets the high bit of state and calls that function again with itself
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.ituner.media.service2.dependencies.reachability

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReachabilityContinuation(
    @JvmField val data: androidx.datastore.core.okio.a,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: kotlin.Any? = null
    @JvmField var state: kotlin.Int = 0

    public override fun invokeSuspend(result: Result<Any?>): kotlin.Any? {
        this.result = result.value
        // the high bit tells the suspending function that it is being resumed
        state = state or kotlin.Int.MIN_VALUE
        return androidx.datastore.core.okio.a.a(data, this)
    }
}
