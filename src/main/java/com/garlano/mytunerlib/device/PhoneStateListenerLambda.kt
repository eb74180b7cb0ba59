// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.garlano.mytunerlib.device

import androidx.compose.foundation.c0
import androidx.compose.ui.focus.j
import com.garlano.mytunerlib.store.TelephonyHelper
import com.garlano.mytunerlib.store.telephony.flow.CellInfoCallback
import com.facebook.internal.n0
import java.util.concurrent.ExecutorService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.channels.t
import kotlinx.coroutines.channels.u
import kotlinx.coroutines.e0

// Variant 0 registers a callback on the owner's executor; any other variant attaches a CellInfoListener to the TelephonyManager
class PhoneStateListenerLambda(val owner: j, completion: Continuation<Any?>?, val variant: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of invokeSuspend: 0 before the first run, then the state saved just before each
     * suspending call; a value outside the handled ones throws.
     */
    var label = 0
    /**
     * Holds the scope given to create so it survives a suspension; the listener branch clears it
     * before its last suspending call.
     */
    var receiver: Any? = null

    /**
     * Builds a fresh instance per start with the same owner and the given value as receiver; any
     * nonzero variant becomes 1, which takes the same else branches.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> {
                val lambda = PhoneStateListenerLambda(owner, completion as Continuation<Any?>, 0)
                lambda.receiver = value
                lambda
            }
            else -> {
                val lambda = PhoneStateListenerLambda(owner, completion as Continuation<Any?>, 1)
                lambda.receiver = value
                lambda
            }
        }
    }

    /**
     * Casts both arguments and runs a new instance from state 0 with a successful Unit result, so
     * invoking never reuses this object's own label or receiver.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as u<*>
        val completion = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(scope, completion) as PhoneStateListenerLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as PhoneStateListenerLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val state = label
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resume after the suspending call at state 1: getOrThrow rethrows its
                    // failure, otherwise the lambda ends with Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as u<*>
                    val callback = CellInfoCallback(ListForwarder(scope))
                    // A failure to register is not thrown; it goes to the scope's t, and onClose
                    // is still built and the call below still made.
                    val error = runCatching {
                        (owner.b_3 as TelephonyHelper).registerCallback(owner.g_3 as ExecutorService, callback)
                    }.exceptionOrNull()
                    if (error != null) {
                        (scope as t<*>).t(error)
                    }
                    val onClose = c0(16, owner, callback)
                    // Set before the call so that a later resume enters the state 1 branch.
                    label = 1
                    if (n0.M(scope, onClose, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val state = label
                val scope: u<*>
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // State 2 is the resume after the final n0.M call; nothing follows it.
                        result.getOrThrow()
                        return Unit
                    }
                    // State 1: the scope comes back from receiver, and value is the result of
                    // e0.N.
                    scope = receiver as u<*>
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = receiver as u<*>
                    val dispatcher = (owner.f_3 as Lazy<*>).value as kotlinx.coroutines.android.b
                    val block = coil.disk.e(scope, null, 8)
                    // Saved before suspending because locals do not survive a return of
                    // COROUTINE_SUSPENDED.
                    receiver = scope
                    label = 1
                    value = e0.N(dispatcher, block, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Both paths meet here: value is the CellInfoListener from e0.N, whether it came
                // back directly or through a resume.
                val listener = value as CellInfoListener
                val error = runCatching {
                    // 1024 is PhoneStateListener.LISTEN_CELL_INFO
                    (owner.b_3 as TelephonyHelper).telephonyManager?.listen(listener, 1024)
                }.exceptionOrNull()
                if (error != null) {
                    (scope as t<*>).t(error)
                }
                val onClose = c0(17, owner, listener)
                // Cleared because no later state reads the scope.
                receiver = null
                label = 2
                // Unit when n0.M finishes without suspending; otherwise the resume arrives at
                // state 2.
                if (n0.M(scope, onClose, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
        }
    }
}
