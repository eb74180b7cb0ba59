/*
 * On its first run, reads owner.currentWorkManager and a descriptor from
 * owner.cellRepository.store. It continues only when currentWorkManager.P() is true. It then
 * builds a LocationLookupTask of the same kind, wraps it with b and passes that to e0.o, with
 * itself as the continuation. Kind 0 and other kinds differ only in the number and the t argument
 * given to b, and in the task kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.cellinfo

import androidx.compose.foundation.b
import androidx.compose.ui.focus.t
import com.garlano.mytunerlib.kinds.Kind
import com.garlano.mytunerlib.location2.LocationLookupTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.e0

class RadioStateLambda(
    val owner: CellInfoSource,
    val state: Kind,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> RadioStateLambda(owner, state, completion as Continuation<Any?>, 0)
        else -> RadioStateLambda(owner, state, completion as Continuation<Any?>, 1)
    } as Continuation<Unit>

    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as RadioStateLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return result.getOrThrow()
        }
        result.getOrThrow()
        // The descriptor is read even when P() turns out false.
        val currentWorkManager = owner.currentWorkManager
        val descriptor = owner.cellRepository.store.descriptor()
        // Set before the check, so a resumption returns the resumed value and a failure is
        // rethrown.
        label = 1
        // When P() is false the result is null and no lookup task is created.
        if (!currentWorkManager.P()) {
            return null
        }
        return when (kind) {
            0 -> e0.o(
                b(15457L, null, t(4), LocationLookupTask(currentWorkManager, state, descriptor, null, 0)),
                this
            )
            else -> e0.o(
                b(15908L, null, t(5), LocationLookupTask(currentWorkManager, state, descriptor, null, 1)),
                this
            )
        }
    }
}
