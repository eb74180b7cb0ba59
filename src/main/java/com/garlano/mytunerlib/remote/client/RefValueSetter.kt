/*
 * Stores a Number argument into ref after converting it with toLong, then returns Unit. Both kinds
 * do the same.
 */
package com.garlano.mytunerlib.remote.client

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Setter storing a number's long value into [ref].
 */

class RefValueSetter(
    val ref: Ref.LongRef,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Throws if p1 is null or not a Number. toLong truncates fractions, so 2.9 is stored as 2.
        val value = p1 as Number
        when (this.kind) {
            0 -> {
                ref.element = value.toLong()
                return Unit
            }
            else -> {
                ref.element = value.toLong()
                return Unit
            }
        }
    }
}
