/*
 * Runs one of three fixed coroutine bodies chosen by stateIndex: state 0 calls switchTo(1) on a
 * LocalRemotePlayer and resets its looping and resume position, state 1 clears a NetworkMonitor's
 * started flag, and any other state checks an HttpRequestBuilder's attributes. invoke builds a
 * fresh instance bound to the continuation passed as its third argument and runs invokeSuspend at
 * once, so nothing here ever suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.ituner.media.player

import com.garlano.mytunerlib.network3.NetworkMonitor
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Unified continuation class for simple anonymous SuspendLambda implementations. */
class PlayerSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixed per instance; the arity constructor always sets 2, which falls to the default branch
     * in both invoke and invokeSuspend.
     */
    @JvmField
    val stateIndex: Int

    @JvmField
    var target: Any?

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        stateIndex = 2
        target = null
    }

    constructor(target: Any?, completion: Continuation<Any?>?, stateIndex: Int) : super(3, completion) {
        this.stateIndex = stateIndex
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (stateIndex) {
            0 -> {
                val lambda = PlayerSuspendLambda(target, p3 as Continuation<Any?>, 0)
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            1 -> {
                val lambda = PlayerSuspendLambda(target, p3 as Continuation<Any?>, 1)
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                // The default branch takes its target from invoke's first argument instead of
                // copying this instance's target.
                val lambda = PlayerSuspendLambda(3, p3 as Continuation<Any?>)
                lambda.target = p1
                lambda.invokeSuspend(Result.success(Unit))
                null
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateIndex) {
            0 -> {
                // Rethrows a failed result before any side effect happens.
                result.getOrThrow()
                val player = target as LocalRemotePlayer
                player.switchTo(1)
                // The listener receives the looping value from before it is cleared, so this call
                // must stay ahead of the reset below.
                player.playerListener?.u(false, player.looping)
                player.looping = false
                player.resumePosition = -1L
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val monitor = target as NetworkMonitor
                monitor.started.set(false)
                return Unit
            }
            else -> {
                result.getOrThrow()
                val reqB = target as HttpRequestBuilder
                if (reqB.attributes.getOrNull(io.ktor.client.plugins.b.a) != null) throw ClassCastException()
                return null
            }
        }
    }
}
