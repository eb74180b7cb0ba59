/*
 * Runs one of four coroutine bodies, chosen by case, as a state machine driven by label. Cases 0
 * and 1 run a block from h0 on Dispatchers.IO. Case 2 runs a block built from data inside
 * coroutineScope. Any other case does a reachability check: it reads the network flag from the
 * application instance, may suspend in androidx.datastore.core.okio.a.a, stores the outcome in
 * data.a_3 and then passes it to ReachabilityFlagLambda on Dispatchers.Main.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.ituner.media.service2.dependencies.reachability

import com.garlano.ituner.ObfuscatedApplicationBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

    internal class ReachabilityLambda(
        @JvmField val data: androidx.datastore.core.okio.a,
        completion: Continuation<Any?>?,
        @JvmField val case: kotlin.Int,
    ) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

        /**
         * Resume point: 0 before the first start and 1 once the first suspending call has been
         * launched. The value 2 is used only in the reachability case, after the Main-thread
         * handoff has been launched. Any other value throws IllegalStateException.
         */
        @JvmField var label: kotlin.Int = 0

        override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
            // Copies data and case into a new instance whose label starts at 0; the value argument
            // is ignored.
            return ReachabilityLambda(data, completion as Continuation<Any?>, case) as Continuation<Unit>
        }

        override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
            // invoke never reuses this instance, so the same lambda object can be started
            // repeatedly without runs sharing label.
            val f = create(p1, p2) as ReachabilityLambda
            return f.invokeSuspend(Result.success(Unit))
        }

        public override fun invokeSuspend(result: Result<Any?>): Any? {

            when(case) {
                0 -> {
                    return when (this.label) {
                        0 -> {
                            // Rethrows a failure delivered at start before any work is launched.
                            result.getOrThrow()
                            // label is set before the start so that a resume after suspension
                            // lands in branch 1.
                            this.label = 1

                            // the suspending call is started with this lambda as its continuation
                            val call: suspend () -> Any? = {
                                withContext(Dispatchers.IO, androidx.compose.material.h0(2, 4, null) as suspend CoroutineScope.() -> Any?)
                            }
                            // Returns either COROUTINE_SUSPENDED or the finished value straight to
                            // the caller.
                            call.startCoroutineUninterceptedOrReturn(this)
                        }
                        1 -> {
                            // On resume, the launched call's value or failure becomes this
                            // lambda's result.
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                1 -> {
                    return when (this.label) {
                        0 -> {
                            result.getOrThrow()
                            this.label = 1

                            // Same as case 0 except for the second argument passed to h0.
                            val call: suspend () -> Any? = {
                                withContext(Dispatchers.IO, androidx.compose.material.h0(2, 5, null) as suspend CoroutineScope.() -> Any?)
                            }
                            call.startCoroutineUninterceptedOrReturn(this)
                        }
                        1 -> {
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                2 -> {
                    return when (this.label) {
                        0 -> {
                            result.getOrThrow()

                            this.label = 1

                            // Unlike cases 0 and 1, this block runs in a child scope on the
                            // caller's dispatcher and receives data.
                            val call: suspend () -> Any? = {
                                coroutineScope(androidx.compose.foundation.gestures.m(data, null) as suspend CoroutineScope.() -> Any?)
                            }
                            call.startCoroutineUninterceptedOrReturn(this)
                        }
                        1 -> {
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                else -> {
                    // Assigned on each non-returning path of the when below, so the store further
                    // down sees a value whether the check finished now or on resume.
                    val currentlyReachable: kotlin.Boolean
                    when (this.label) {
                        0 -> {
                            result.getOrThrow()

                            currentlyReachable = try {
                                val app = ObfuscatedApplicationBase.getInstance()
                                // A null application instance or a disconnected network skips the
                                // check and yields false without suspending.
                                if (app?.isNetworkConnected == true) {
                                    label = 1

                                    val res =
                                        androidx.datastore.core.okio.a.a(data,
                                            this
                                        )
                                    (if (res == COROUTINE_SUSPENDED) {
                                        // Suspends here; the check's outcome later arrives through
                                        // branch 1.
                                        return res
                                    } else res) as kotlin.Boolean
                                } else false
                            } catch (e: kotlin.Exception) {
                                // a failed check counts as unreachable
                                false
                            }
                        }
                        1 -> {
                            currentlyReachable = try {
                                // A failure or a non-Boolean result is caught and treated as
                                // false, matching the synchronous path.
                                result.getOrThrow() as kotlin.Boolean
                            } catch (e: kotlin.Exception) {
                                false
                            }
                        }
                        2 -> {
                            // Reached when the Main-thread handoff resumes; a failure from it is
                            // rethrown.
                            result.getOrThrow()
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }

                    // Stored before the Main-thread call, so a_3 holds the new value even if that
                    // call suspends or fails.
                    data.a_3.set(currentlyReachable)

                    this.label = 2

                    val call: suspend () -> Any? = {
                        withContext(Dispatchers.Main, ReachabilityFlagLambda(currentlyReachable, null) as suspend CoroutineScope.() -> Any?)
                    }
                    // Example: the network is connected and the check returns true. a_3 is set to
                    // true and label becomes 2. If the Main dispatch suspends, the lambda later
                    // resumes into branch 2 and returns Unit.
                    if (call.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
            }
        }

    }
