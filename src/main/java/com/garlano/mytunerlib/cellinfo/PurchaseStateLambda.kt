/*
 * Performs one CellInfoSource.fetchAndStore call, keyed "previous_radio" for kind 0 and
 * "purchase_failed" for any other kind. It passes the timeout, the state and a RadioStateLambda of
 * matching kind, with itself as the continuation. On a later resumption it returns the resumed
 * value, or rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.cellinfo

import com.garlano.mytunerlib.kinds.Kind
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class PurchaseStateLambda(
    val timeout: Long,
    val state: Kind,
    val owner: CellInfoSource,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label: Int = 0

    /**
     * Any kind other than 0 is rebuilt as kind 1, so the copy always has kind 0 or 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> PurchaseStateLambda(timeout, state, owner, completion as Continuation<Any?>, 0)
        else -> PurchaseStateLambda(timeout, state, owner, completion as Continuation<Any?>, 1)
    } as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as PurchaseStateLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return result.getOrThrow()
        }
        result.getOrThrow()
        val radio = when (kind) {
            0 -> RadioStateLambda(owner, state, null, 0)
            else -> RadioStateLambda(owner, state, null, 1)
        }
        // Set before the call so that a resumption skips the fetch and takes the return branch
        // above.
        label = 1
        // Whatever fetchAndStore returns is passed straight up as this step's result.
        return CellInfoSource.fetchAndStore(
            owner,
            when (kind) {
                0 -> "previous_radio"
                else -> "purchase_failed"
            },
            state,
            timeout,
            radio,
            this
        )
    }
}
