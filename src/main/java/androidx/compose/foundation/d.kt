/*
 * A suspend lambda that hands owner's interaction to owner.q's a when it runs, either as is in
 * mode 0 or wrapped in interaction.i in any other mode, and does nothing when q is null. create
 * builds a fresh copy for each run, keeping owner, interaction and mode, and invoke runs that copy
 * from its first step. label records whether the a call has been made, so a resumed run only
 * checks the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.compose.foundation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class d(
    val owner: t,
    val interaction: androidx.compose.foundation.interaction.h,
    completion: Continuation<Any?>?,
    val mode: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 means the call to a has not been made yet and 1 means it has; any other value throws.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val local = this.interaction
        return when (mode) {
            // Any non-zero mode is copied as 1, which behaves the same because invokeSuspend only
            // tests mode == 0.
            0 -> d(
                owner,
                local,
                completion as Continuation<Any?>,
                0,
            )
            else -> d(
                owner,
                local,
                completion as Continuation<Any?>,
                1,
            )
        } as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // The copy runs instead of this instance, so this object's label stays 0.
        val lambda = create(p1, p2) as d
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val source = this.owner.q
                if (source != null) {
                    // Mode 0 emits the interaction itself, any other mode emits it wrapped.
                    val other = if (mode == 0) {
                        // label is set before the call so that, if a suspends, the resumed run
                        // enters branch 1.
                        this.label = 1
                        source.a(interaction, this)
                    } else {
                        val wrapped = androidx.compose.foundation.interaction.i(interaction)
                        this.label = 1
                        source.a(wrapped, this)
                    }
                    if (other === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // Rethrows any failure delivered from the suspended call; otherwise the run
                // finishes with Unit.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
