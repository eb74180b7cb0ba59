/*
 * Suspend lambda whose case picks its output: the two-int constructor sets case directly, while
 * the Boolean constructor fixes it at 2 and captures flag. invoke always builds a fresh instance
 * through create and runs invokeSuspend on it once, so the flag that is read comes from that copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.ituner.media.service2.dependencies.reachability

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

    internal class ReachabilityFlagLambda : SuspendLambda, Function2<Any?, Continuation<Unit>, Any?> {
        @JvmField val case: kotlin.Int
        @JvmField var flag: kotlin.Boolean = false

        constructor(
            arity: kotlin.Int,
            case: kotlin.Int,
            completion: Continuation<Any?>?
        ) : super(arity, completion) {
            this.case = case
        }

        constructor(
            flag: kotlin.Boolean,
            completion: Continuation<Any?>?
        ) : super(2, completion) {
            this.case = 2
            this.flag = flag
        }

        /**
         * For case 2 the copy keeps the captured flag and ignores value; for every other case the
         * copy takes its flag from value, so value must be a Boolean or the cast throws.
         */
        override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
            val c = if (case == 2) {
                ReachabilityFlagLambda(flag, completion as Continuation<Any?>)
            } else {
                ReachabilityFlagLambda(2, case, completion as Continuation<Any?>)
            }
            if(case != 2) {
                c.flag = value as kotlin.Boolean
            }
            return c as Continuation<Unit>
        }

        /**
         * Case 2 discards what invokeSuspend returns and yields Unit; other cases return the
         * Boolean it computes, e.g. case 3 called with true returns false.
         */
        override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
            if(case == 2) {
                val f = create(p1 as CoroutineScope, p2) as ReachabilityFlagLambda
                f.invokeSuspend(Result.success(Unit))
                return Unit
            } else {
                val f = create(p1 as Boolean, p2) as ReachabilityFlagLambda
                return f.invokeSuspend(Result.success(Unit))
            }
        }

        public override fun invokeSuspend(result: Result<Any?>): Any? {

            // Each branch first rethrows a failure delivered in result; cases 3, 4 and 6 return
            // the negated flag, case 2 falls through to Unit, and all others return flag
            // unchanged.
            when(case) {
                0 -> {
                    result.getOrThrow()

                    return flag
                }
                1 -> {
                    result.getOrThrow()

                    return flag
                }
                2 -> {
                    result.getOrThrow()
                }
                3 -> {
                    result.getOrThrow()

                    return flag.not()
                }
                4 -> {
                    result.getOrThrow()

                    return flag.not()
                }
                5 -> {
                    result.getOrThrow()

                    return flag
                }
                6 -> {
                    result.getOrThrow()

                    return flag.not()
                }
                else -> {
                    result.getOrThrow()

                    return flag
                }
            }

            return Unit
        }
    }
