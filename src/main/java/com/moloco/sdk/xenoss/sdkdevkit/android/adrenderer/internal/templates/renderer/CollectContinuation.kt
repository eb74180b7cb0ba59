/*
 * Keeps the state of a suspended call to the owner's `a` method. When resumed, it stores the
 * result, sets the label's sign bit and calls `a` again, passing null and this continuation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import androidx.compose.material.ripple.f
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.HandlerEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for a suspending call to the owner's `a` method. */
class CollectContinuation(
    @JvmField val owner: f,
    cont: Continuation<Any?>?
) : ContinuationImpl(cont) {

    @JvmField var savedCollector: f? = null
    @JvmField var savedEvent: HandlerEvent? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        label = label or Int.MIN_VALUE
        return owner.a(null, this)
    }
}
