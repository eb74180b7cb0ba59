/*
 * A two-argument suspend lambda over a `Tag`. Calling invoke makes a copy through create, binds
 * the tag to item and runs invokeSuspend. That method is a two-step state machine: step 0 builds
 * values from the tag and `owner.f` and makes one call to `w.J`, and step 1 returns the value it
 * resumed with. Both values of kind run the same steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.garlano.mytunerlib.remote.client

import androidx.appcompat.app.q0
import androidx.appcompat.widget.w
import com.garlano.mytunerlib.text.codec.StringDecoder
import com.garlano.mytunerlib.database.Tag
import com.garlano.mytunerlib.model4.ExecutorHolder
import io.ktor.util.pipeline.k
import kotlin.collections.a0
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda that passes the "download_progress_bar" key and the
 * device type of a [Tag] to [w.J].
 */

class DeviceReportLambda(
    val owner: w,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Tag, Continuation<Unit>, Any?> {

    /**
     * 0 before the call to `w.J`, 1 after it; any other value makes invokeSuspend throw.
     */
    var state: Int = 0
    /**
     * The argument given to create; step 0 casts it to `Tag`, so a value of any other type fails
     * there.
     */
    var item: Any? = null

    /**
     * Each call makes a new instance with the same owner. Any kind other than 0 gives a copy of
     * kind 1, so kind 5 becomes 1.
     */
    override fun create(item: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (this.kind) {
            0 -> {
                val lambda = DeviceReportLambda(owner, completion as Continuation<Any?>, 0)
                lambda.item = item
                return lambda
            }
            else -> {
                val lambda = DeviceReportLambda(owner, completion as Continuation<Any?>, 1)
                lambda.item = item
                return lambda
            }
        }
    }

    /**
     * The work runs on the new copy from create, so this instance's state and item are never
     * changed here.
     */
    override fun invoke(p1: Tag, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DeviceReportLambda).invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.kind) {
            0 -> {
                var outcome: Any?
                when (state) {
                    0 -> {
                        k.z(result)
                        val tag: Tag = item as Tag
                        val deviceType = org.chromium.support_lib_boundary.util.a.s(
                            "device_type", owner.f as ExecutorHolder
                        )
                        val eventName = StringDecoder.decodeString("download_progress_bar")
                        val callback = q0(tag, false)
                        // State is set before the call, so a later resume takes the branch that
                        // reads the result and does not call `w.J` a second time.
                        state = 1
                        outcome = w.J(
                            owner, eventName, "download_progress_bar",
                            "", deviceType, a0.a,
                            callback, null, this, 144,
                        )
                        // If the call suspends, the marker goes back up and state stays 1.
                        // Otherwise the value from `w.J` falls through and is returned at once.
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        k.z(result)
                        // getOrNull gives null when the Result holds a failure.
                        outcome = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            else -> {
                // This branch repeats the kind 0 branch step for step, with the same arguments and
                // the same flag 144.
                var outcome: Any?
                when (state) {
                    0 -> {
                        k.z(result)
                        val tag: Tag = item as Tag
                        val deviceType = org.chromium.support_lib_boundary.util.a.s(
                            "device_type", owner.f as ExecutorHolder
                        )
                        val eventName = StringDecoder.decodeString("download_progress_bar")
                        val callback = q0(tag, false)
                        state = 1
                        outcome = w.J(
                            owner, eventName, "download_progress_bar",
                            "", deviceType, a0.a,
                            callback, null, this, 144,
                        )
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        k.z(result)
                        outcome = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
        }
    }
}
