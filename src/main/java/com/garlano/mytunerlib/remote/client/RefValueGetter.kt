package com.garlano.mytunerlib.remote.client

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Getter for the value held by [ref].
 *
 * Mirrors [RefValueSetter] on the read side.
 */

class RefValueGetter(
    val ref: Ref.LongRef,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Both kinds return the same boxed Long, so kind does not change the result.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return ref.element
            else -> return ref.element
        }
    }
}
