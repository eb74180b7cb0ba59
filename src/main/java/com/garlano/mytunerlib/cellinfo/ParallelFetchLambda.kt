/*
 * Runs two PurchaseStateLambda steps, kind 0 then kind 1, in the given scope and returns their
 * results as a two-element list in that order. Both are built and handed to e0.g before either is
 * waited on. The first handle is waited on through A and the second through i. Between
 * suspensions, label records the step, and index, pending, results and result carry the array and
 * the second handle, so each resumption can rebuild its locals and continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.cellinfo

import com.garlano.mytunerlib.kinds.Kind
import com.garlano.mytunerlib.session.cells.CellInfo2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.e0
import kotlinx.coroutines.h0

class ParallelFetchLambda(
    val scope: CoroutineScope,
    val owner: CellInfoSource,
    val state: Kind,
    val timeout: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * Slot the value being waited on will fill: 0 for the first handle, 1 for the second.
     */
    var index: Int = 0
    /**
     * Step to resume at: 0 is a fresh start, 1 follows the first wait and 2 follows the second.
     * Any other value throws.
     */
    var label: Int = 0
    /**
     * Array the first result goes into, set only while step 1 is pending and cleared before step
     * 2.
     */
    var pending: Array<CellInfo2?>? = null
    /**
     * Holds the second handle while step 1 is pending, then the results array during step 2.
     */
    var result: Any? = null
    var results: Array<CellInfo2?>? = null

    /**
     * Builds a fresh copy with the same captured values and a new completion; invoke starts that
     * copy with a Unit success.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        ParallelFetchLambda(scope, owner, state, timeout, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as ParallelFetchLambda).invokeSuspend(Result.success(Unit))

    // Label 1 resumes after the first await, label 2 after the second.
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Slot for the second result when its wait returns without suspending; that path always
        // writes slot 1.
        var slot = 1
        val collectorResults: Array<CellInfo2?>
        val target: Array<CellInfo2?>
        val targetIndex: Int
        val purchaseFailedDeferred: h0
        val awaitResult: Any?
        when (label) {
            0 -> {
                // Rethrows a failure passed in at the start, before any work is created.
                result.getOrThrow()
                val previousRadioDeferred = e0.g(
                    scope,
                    null,
                    null,
                    PurchaseStateLambda(timeout, state, owner, null, 0),
                    3
                )
                purchaseFailedDeferred = e0.g(
                    scope,
                    null,
                    null,
                    PurchaseStateLambda(timeout, state, owner, null, 1),
                    3
                )
                // Two null slots: slot 0 receives the kind 0 result and slot 1 the kind 1 result.
                collectorResults = arrayOfNulls(2)
                this.result = purchaseFailedDeferred
                results = collectorResults
                pending = collectorResults
                targetIndex = 0
                index = 0
                label = 1
                awaitResult = previousRadioDeferred.A(this)
                if (awaitResult === COROUTINE_SUSPENDED) {
                    return awaitResult
                }
                target = collectorResults
            }
            1 -> {
                targetIndex = index
                target = pending!!
                collectorResults = results!!
                purchaseFailedDeferred = this.result as h0
                // A failed first result is rethrown here, so the second handle is never waited on.
                awaitResult = result.getOrThrow()
            }
            2 -> {
                // index was set to 1 before suspending, so the resumed value lands in the second
                // slot.
                slot = index
                val stored = results!!
                val list = this.result as Array<CellInfo2?>
                stored[slot] = result.getOrThrow() as CellInfo2?
                return list.toList()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Step 0 and step 1 both reach this point. It stores the first value, then saves the state
        // step 2 needs before waiting on the second handle.
        target[targetIndex] = awaitResult as CellInfo2?
        this.result = collectorResults
        results = collectorResults
        pending = null
        index = 1
        label = 2
        val second = purchaseFailedDeferred.i(this)
        if (second === COROUTINE_SUSPENDED) {
            return second
        }
        // If neither wait suspends, the list is [first, second] and the saved fields are never
        // read back.
        collectorResults[slot] = second as CellInfo2?
        return collectorResults.toList()
    }
}
