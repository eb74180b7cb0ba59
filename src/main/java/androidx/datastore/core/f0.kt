@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package androidx.datastore.core

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume frame for [h0.j]; [u] holds the label, with the sign bit marking a resumption.
 */
class f0(
    @JvmField val t: h0,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var r: kotlin.jvm.internal.m0? = null

    @JvmField
    var s: Any? = null

    @JvmField
    var u = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.s = result.value
        // Sets the sign bit before re-entering [h0.j] so that it treats the call as a resumption
        // of this frame.
        this.u = this.u or Int.MIN_VALUE
        return t.j(null, false, this)
    }
}
