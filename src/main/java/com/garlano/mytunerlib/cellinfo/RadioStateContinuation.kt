/*
 * Continuation that records each incoming result and re-enters CellInfoSource.fetchAndStore,
 * passing only the owner, null or zero values, and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.cellinfo

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

class RadioStateContinuation(
    val owner: CellInfoSource,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var block: Function1<Any?, Any?>? = null
    var input: Result<Any?> = Result.success(null)
    var label: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        this.input = input
        // Sets the sign bit of label while keeping its lower bits, so the step number survives
        // next to the flag.
        label = label or Int.MIN_VALUE
        return CellInfoSource.fetchAndStore(owner, null, null, 0L, null, this)
    }
}
