/*
 * A suspend lambda that records or clears owner's focus interaction in B. Mode 0 acts only when B
 * is null: it creates an interaction.c, passes it with owner.q to e0.D through a new a(...) in
 * owner's c0() scope, and stores it. Any other mode acts only when B is set: it builds
 * interaction.d from B, passes that the same way, and clears B. Because of these checks, a
 * repeated call in the same mode does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.compose.foundation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class e(
    val owner: t,
    completion: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            // Any non-zero mode is copied as 1, and invokeSuspend treats every non-zero mode
            // alike.
            0 -> e(
                owner,
                completion as Continuation<Any?>,
                0)
            else -> e(
                owner,
                completion as Continuation<Any?>,
                1)
        } as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as e
        // The step's return value is dropped and invoke always returns Unit.
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Branches on mode, not on a label: neither branch suspends, so each run completes in one
        // pass.
        when (this.mode) {
            0 -> {
                result.getOrThrow()
                val node = this.owner
                if (node.B == null) {
                    val focus = androidx.compose.foundation.interaction.c()
                    val source = node.q
                    if (source != null) {
                        kotlinx.coroutines.e0.D(
                            node.c0(),
                            null,
                            null,
                            a(source, focus, null, 0),
                            3
                        )
                    }
                    // B is set even when q is null, so focus is still recorded with no source to
                    // pass it to.
                    node.B = focus
                }
            }
            else -> {
                result.getOrThrow()
                val node = this.owner
                val focus = node.B
                if (focus != null) {
                    // The d interaction is built from the stored focus instance itself, not from a
                    // new one.
                    val unfocus = androidx.compose.foundation.interaction.d(focus)
                    val source = node.q
                    if (source != null) {
                        kotlinx.coroutines.e0.D(
                            node.c0(),
                            null,
                            null,
                            a(source, unfocus, null, 1),
                            3
                        )
                    }
                    // B is cleared even when q is null, so a later mode-0 run can record focus
                    // again.
                    node.B = null
                }
            }
        }
        return Unit
    }
}
