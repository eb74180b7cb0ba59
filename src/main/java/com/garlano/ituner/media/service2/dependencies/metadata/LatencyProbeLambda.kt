/*
 * Runs one of three coroutine bodies picked by variant, each carrying the primary and secondary
 * strings. Variant 0 returns the first AppleSongsApi search match or AppleSongInfo.EMPTY. Variant
 * 1 checks the collection at b.b. Variant 2 measures TCP latency with TcpConnectClient. invoke
 * obtains a fresh instance and runs its body at once with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.garlano.ituner.media.service2.dependencies.metadata

import com.garlano.mytuner.dataprovider.api.apple.AppleSongInfo
import com.garlano.mytuner.dataprovider.api.apple.AppleSongsApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import sdk.network.data.remote.ping.TcpConnectClient

class LatencyProbeLambda(
    val primary: String?,
    val secondary: String?,
    val variant: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant) {
        0 -> LatencyProbeLambda(primary, secondary, 0, completion as Continuation<Any?>)
        1 -> LatencyProbeLambda(primary, secondary, 1, completion as Continuation<Any?>)
        else -> LatencyProbeLambda(primary, secondary, 2, completion as Continuation<Any?>)
    }

    /**
     * Variant 1 discards the body's result and returns Unit. Variant 2 builds its copy directly
     * instead of through create, which produces the same instance shape.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? = when (variant) {
        0 -> (create(scope, completion) as LatencyProbeLambda).invokeSuspend(Result.success(Unit))
        1 -> {
            (create(scope, completion) as LatencyProbeLambda).invokeSuspend(Result.success(Unit))
            Unit
        }
        else -> LatencyProbeLambda(primary, secondary, 2, completion).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown before any body runs.
        result.getOrThrow()
        return when (variant) {
            0 -> AppleSongsApi.searchFirstSong(primary, secondary) ?: AppleSongInfo.EMPTY
            1 -> {
                // Only an empty registry completes normally; any registered element fails the call.
                val iterator = com.moloco.sdk.acm.services.b.b.iterator()
                if (!iterator.hasNext()) {
                    return Unit
                }
                if (iterator.next() == null) {
                    // A null first element passes primary to b.f before NullPointerException is
                    // thrown. A non-null first element gives ClassCastException below.
                    com.moloco.sdk.acm.services.b.f(primary)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            else -> {
                // A null primary skips the probe entirely, and the body yields null.
                val tcpPing = if (primary != null) {
                    try {
                        val client = TcpConnectClient()
                        // secondary is passed first and primary second, followed by port 443 and
                        // the values 1 and 1000 as TcpConnectClient defines them.
                        val pingResult = client.performMultipleTcpPings(
                            secondary,
                            primary,
                            443,
                            1,
                            1000
                        )

                        // Yields null when no latency was recorded. Together with the catch, this
                        // means variant 2 returns either the first latency or null, and never
                        // throws an Exception.
                        pingResult.latencies.firstOrNull()
                    } catch (e: Exception) {
                        null
                    }
                } else null

                tcpPing
            }
        }
    }
}
