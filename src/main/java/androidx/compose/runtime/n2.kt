/*
 * Bundles many small suspend predicates and actions into one class, and the index r_3 given to the
 * constructor picks which body runs. A caller calls invoke with a value and a continuation. invoke
 * then uses create to build a fresh copy that holds the value in s, and runs invokeSuspend once on
 * that copy. Most bodies test s and return a Boolean, while indexes 3, 13 and 15 perform an action
 * and return Unit or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.compose.runtime

import com.garlano.ituner.media.service2.dependencies.metadata.TimedMetadata
import com.garlano.mytuner.dataprovider.api.APIResponse
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Several bundled two-argument suspend lambdas; [r_3] selects the body that runs. */
class n2(arity: Int, @JvmField val r_3: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the first argument given to invoke. Only create sets it, so an instance made straight
     * from the constructor still has null here when invokeSuspend reads it.
     */
    @JvmField
    var s: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Indexes 0 to 15 are kept, and any other value becomes 16, which falls into the else
        // branch of invokeSuspend. For example, r_3 = 20 or r_3 = -1 gives a copy with index 16.
        val lambda = n2(2, if (r_3 in 0..15) r_3 else 16, completion as Continuation<Any?>)
        lambda.s = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Each call gets its own instance, so two calls never share s.
        val lambda = create(value, completion as Continuation<*>) as n2
        // Indexes 3 and 13 return Unit and index 15 returns null whatever invokeSuspend gives
        // back. All other indexes pass its result through unchanged.
        return when (r_3) {
            3, 13 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            15 -> {
                lambda.invokeSuspend(Result.success(Unit))
                null
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (r_3) {
            0 -> {
                io.ktor.util.pipeline.k.z(result)
                // True only for the ShutDown state, and a null s gives false.
                return (s as Recomposer.State?) == Recomposer.State.ShutDown
            }
            1 -> {
                io.ktor.util.pipeline.k.z(result)
                // True for any s that is not a t0, including null.
                return s !is androidx.datastore.core.t0
            }
            2 -> {
                val value = s as TimedMetadata
                io.ktor.util.pipeline.k.z(result)
                val metadata: APIResponse.RadioMetadata? = value.metadata
                // True when metadata is absent or not valid. A null metadata gives true without
                // isValid being read.
                return metadata == null || !metadata.isValid
            }
            3 -> {
                io.ktor.util.pipeline.k.z(result)
                kotlinx.coroutines.e0.q(s as kotlinx.coroutines.c0)
                return Unit
            }
            4 -> {
                io.ktor.util.pipeline.k.z(result)
                // The cast only checks the type, so any non-null value gives true.
                return (s as com.moloco.sdk.internal.f?) != null
            }
            5, 6, 14 -> {
                io.ktor.util.pipeline.k.z(result)
                // Three indexes share this same null check on an errors.g value.
                return (s as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?) != null
            }
            7 -> {
                io.ktor.util.pipeline.k.z(result)
                return (s as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d?) != null
            }
            8 -> {
                io.ktor.util.pipeline.k.z(result)
                val pair = s as Pair<*, *>
                // The pair's first item must be a Boolean or the cast throws. The result is true
                // when the flag is set or the error is present, so (false, null) gives false and
                // (false, error) gives true.
                val flag = pair.first as Boolean
                val error = pair.second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d?
                return flag || error != null
            }
            9 -> {
                io.ktor.util.pipeline.k.z(result)
                val pair = s as Pair<*, *>
                val flag = pair.first as Boolean
                val error = pair.second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?
                return flag || error != null
            }
            10 -> {
                io.ktor.util.pipeline.k.z(result)
                return (s as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.b0?) != null
            }
            11 -> {
                io.ktor.util.pipeline.k.z(result)
                val pair = s as Pair<*, *>
                val flag = pair.first as Boolean
                val error = pair.second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.b0?
                return flag || error != null
            }
            12 -> {
                io.ktor.util.pipeline.k.z(result)
                val adState = s as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?
                VastActivity.f_3
                // True for any c state or the single b.d value. Every other d state, and null,
                // gives false.
                return adState is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c ||
                    adState == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d
            }
            13 -> {
                io.ktor.util.pipeline.k.z(result)
                val adState = s as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x?
                var renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h? = null
                // Only t and u states carry a renderer in a. For any other state or null, no
                // renderer method is called.
                if (adState is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t) {
                    renderer = adState.a
                } else if (adState is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u) {
                    renderer = adState.a
                }
                renderer?.i()
                return Unit
            }
            15 -> {
                io.ktor.util.pipeline.k.z(result)
                // The !! below throws NullPointerException when b_3 is null, before the attribute
                // lookup happens.
                val request = (s as io.ktor.client.statement.c).a().b_3
                // any value stored under this key fails the expected cast
                if (request!!.attributes.d(io.ktor.client.plugins.b.b) != null) {
                    throw ClassCastException()
                }
                return null
            }
            else -> {
                io.ktor.util.pipeline.k.z(result)
                // Index 16 lands here and returns true for every command except START, including a
                // null s.
                return (s as kotlinx.coroutines.flow.SharingCommand?) != kotlinx.coroutines.flow.SharingCommand.START
            }
        }
    }
}
